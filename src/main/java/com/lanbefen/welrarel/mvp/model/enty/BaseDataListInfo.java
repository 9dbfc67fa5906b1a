package com.lanbefen.welrarel.mvp.model.enty;

/**
 * Description : 基础列表数据<p> <br>
 */
public class BaseDataListInfo {

    /**
     * 总条数
     */
    public int total;

    /**
     * 当前页
     */
    public int current;

    /**
     * 每页数量
     */
    public int size;

    /**
     * 总页数
     */
    public int pages;
}
