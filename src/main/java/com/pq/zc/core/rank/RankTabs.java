package com.pq.zc.core.rank;

import java.util.ArrayList;
import java.util.List;

/** Tabs of the rank page, in order; type is the rank list type each tab asks for. */
public enum RankTabs {
    /**
     * Declaration order is the tab order: getTab and getTitles follow it, not type.
     */
    REAL_TIME("实时榜", 1), ALL_DAY("全天榜", 2), HOT_PUSH("热推榜", 3), REBUY("复购榜", 4), RISING("飙升榜", 5), HOT_WORD("热词榜", 6);

    private final String title;
    private final int type;

    RankTabs(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static RankTabs getTab(int index) {
        // index is the tab position, not type. Outside 0..5 it throws
        // ArrayIndexOutOfBoundsException.
        return values()[index];
    }

    public static List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (RankTabs tab : values()) {
            titles.add(tab.title);
        }
        return titles;
    }
}
