package com.pq.zc.core.data;

import java.util.Arrays;
import java.util.List;

/** Tabs of the 9.9 page: the tab index is the nineCid its list asks for. */
public class TabProvider {

    public static List<String> getNineTabTitles() {
        // The order is the contract: index 0 "精选" asks for nineCid 0. Moving or inserting a title
        // changes the list every later tab loads.
        return Arrays.asList("精选", "居家百货", "美食", "服饰", "配饰", "美妆", "内衣", "母婴", "箱包", "数码", "鞋品", "文体车品");
    }
}
