/*
 * Empty class: it declares no fields or methods and carries no data.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class GoodsAddInfo {
}
