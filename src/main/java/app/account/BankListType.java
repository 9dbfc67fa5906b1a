/*
 * Captures the generic type List<BankInfo> so Gson can parse bank.json into that list.
 */
package app.account;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.mvp.model.enty.BankInfo;

import java.util.List;

public class BankListType extends TypeToken<List<BankInfo>> {
    public BankListType(BankInfoCache cache) {
    }
}
