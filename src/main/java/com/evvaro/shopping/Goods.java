/*
 * Goods is both a single goods item and, when built from a PJBean, a parser that flattens the
 * response into a goods list and a type list. parseGoods fills both lists together the first time
 * getGoodsList or getTypeList finds its list null. setPjBean does not reset the lists, so once
 * they are parsed, later getter calls return the same lists.
 */
package com.evvaro.shopping;

import com.evvaro.bean.PJBean;
import com.evvaro.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goods implements Serializable {

    /**
     * 商品id
     */
    public int id;

    /**
     * 商品名称
     */
    public String name;

    public double price;

    /**
     * 所属类别的id
     */
    public int typeId;

    /**
     * 每个种类的名称
     */
    public String typeName;

    /**
     * 商品图片的路径
     */
    public String icon;

    /**
     * 商品已选择的数量
     */
    public int count;

    /**
     * 分类集合
     */
    private ArrayList<Goods> typeList;

    /**
     * 商品信息集合
     */
    private ArrayList<Goods> goodsList;

    /**
     * 接口返回的数据实体
     */
    private PJBean pjBean;


    public Goods(final int id, final double price, final String name, final int typeId, final String typeName, final String icon) {
        this.id = id;
        this.price = price;
        this.name = name;
        this.typeId = typeId;
        this.typeName = typeName;
        this.icon = icon;
    }

    public Goods(PJBean pjBean) {
        this.pjBean = pjBean;
    }

    public void setPjBean(PJBean pjBean) {
        this.pjBean = pjBean;
    }

    private void parseGoods() {
        goodsList = new ArrayList<>();
        typeList = new ArrayList<>();
        // When isSuccess is false, both lists stay empty rather than null, so the getters do not
        // parse again.
        if (pjBean.isSuccess()) {
            List<PJBean.PjBean> pjList = pjBean.getPj();
            Goods goods = null;
            //循环分类
            for (int i = 0; i < pjList.size(); i++) {
                LogUtils.error("", "" + pjList.size());
                // 每个类别中的商品信息
                List<PJBean.PjBean.ListBean> list = pjList.get(i).getList();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getName() != null) {
                        // typeId is the category's index i in the response, not an id taken from
                        // the data, so the first category is type 0.
                        goods = new Goods(list.get(j).getId(), list.get(j).getPrice(), list.get(j).getName(), i, pjList.get(i).getName(), list.get(j).getPicture());
                        goodsList.add(goods);
                    }
                }
                // The type list gets one entry per category: the last named goods in it, which
                // carries typeId and typeName. A category with no named goods adds no entry.
                // Example: categories A (2 goods), B (0) and C (1) give a type list holding A's
                // second goods and C's goods, with typeId 2.
                if (goods != null) {
                    typeList.add(goods);
                    goods = null;
                }
            }

        }
    }

    public ArrayList<Goods> getGoodsList() {

        if (goodsList == null) {
            parseGoods();
        }
        return goodsList;
    }

    public ArrayList<Goods> getTypeList() {

        if (typeList == null) {
            parseGoods();
        }
        return typeList;
    }

}
