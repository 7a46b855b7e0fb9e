/*
 * Holds two serializable lists of Goods, one for items and one for type entries; the setters swap
 * in caller lists by reference, and clear() empties whichever lists are held.
 */
package com.evvaro.shopping;

import java.io.Serializable;
import java.util.ArrayList;

public class CartData implements Serializable{
	private ArrayList<Goods> dataList = new ArrayList<>();
	private ArrayList<Goods> typeList = new ArrayList<>();
	public ArrayList<Goods> getDataList() {
		return dataList;
	}
	public void setDataList(ArrayList<Goods> dataList) {
		this.dataList = dataList;
	}
	public ArrayList<Goods> getTypeList() {
		return typeList;
	}
	public void setTypeList(ArrayList<Goods> typeList) {
		this.typeList = typeList;
	}

	public void clear(){
		dataList.clear();
		typeList.clear();
	}
	
}
