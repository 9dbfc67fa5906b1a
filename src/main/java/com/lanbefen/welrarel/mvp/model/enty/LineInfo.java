package com.lanbefen.welrarel.mvp.model.enty;

/**
 * Description : 线<p> <br>
 */
public class LineInfo {
    /**
     * 线高度
     */
    public int height;
}
