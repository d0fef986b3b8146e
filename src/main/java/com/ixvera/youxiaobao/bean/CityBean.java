/*
 * Every level returns its name from getPickerViewText, which is what the picker displays.
 * child_list links a province to its cities and a city to its areas. ChildListBean has no
 * child_list, so the tree stops at three levels.
 */
package com.ixvera.youxiaobao.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区, parsed from the asset provinceinfo.json: province, its cities (ChildListBeanX), their areas
 * (ChildListBean).
 */
public class CityBean implements IPickerViewData {

    /**
     * id : 110000
     * name : 北京市
     * child_list : [{"id":110100,"name":"北京市","child_list":[{"id":110101,"name":"东城区"}]}]
     */

    private int id;
    /**
     * The province name has no getter of its own and is read through getPickerViewText.
     */
    private String name;
    /**
     * Null when the JSON omits child_list, so code that walks the levels must check it before
     * indexing.
     */
    private List<ChildListBeanX> child_list;

    public int getId() {
        return id;
    }

    public List<ChildListBeanX> getChild_list() {
        return child_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The city level; unlike the province it also exposes getName.
     */
    public static class ChildListBeanX implements IPickerViewData {

        private int id;
        private String name;
        private List<ChildListBean> child_list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        /**
         * The area level and the leaves of the tree, with only an id and a name.
         */
        public static class ChildListBean implements IPickerViewData {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
