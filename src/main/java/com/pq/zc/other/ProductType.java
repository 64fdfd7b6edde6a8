/*
 * Lists ten fixed product categories, each pairing a position index, a category code string, a
 * Chinese display label and a mipmap icon resource.
 */
package com.pq.zc.other;

import java.util.Arrays;
import java.util.List;

public enum ProductType {
    WOMEN(0,"13367", "女装",R.mipmap.ic_type_nz),
    SHOES(1,"13370", "鞋包配饰",R.mipmap.ic_type_xb),
    MATERNITY(2,"13374", "母婴",R.mipmap.ic_type_my),
    BEAUTY(3,"13371", "美妆个护",R.mipmap.ic_type_mz),
    FOOD(4,"13375", "食品",R.mipmap.ic_type_sp),
    MEN(5,"13372", "男装",R.mipmap.ic_type_man),
    OUTDOOR(6,"13376", "运动户外",R.mipmap.ic_type_hw),
    HOME(7,"13368", "家居家装",R.mipmap.ic_type_jd),
    DIGITAL(8,"13369", "数码家电",R.mipmap.ic_type_sm),
    UNDERWEAR(9,"13373", "内衣",R.mipmap.ic_type_ny);

    private int index;
    private String categoryCode;
    private String label;
    private int iconRes;
    /**
     * Enum constants are single shared instances, so a selection set on one constant is seen by
     * every holder of that constant until it is changed.
     */
    private boolean selected = false;

    ProductType(int index,String code, String label, int icon) {
        this.index = index;
        this.categoryCode = code;
        this.label = label;
        this.iconRes = icon;
    }

    /**
     * Returns a fixed-size list backed by a fresh values() array in declaration order; add and
     * remove throw UnsupportedOperationException.
     */
    public static List<ProductType> getAllTypes(){
        return Arrays.asList(ProductType.values());
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public String getCode() {
        return categoryCode;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
