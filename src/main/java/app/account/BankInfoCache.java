/*
 * Loads the bank list from the bundled bank.json asset and parses it with Gson through
 * BankListType, sharing one instance through a static holder.
 */
package app.account;

import com.lanbefen.welrarel.mvp.model.enty.BankInfo;

import app.android.util.AndroidUtils;
import app.common.util.GsonUtil;

import java.util.List;

public class BankInfoCache {
    public List<BankInfo> banks;

    BankInfoCache(){
        String json = AndroidUtils.readAsset("bank.json");
        List<BankInfo> bankInfoList = (List<BankInfo>)GsonUtil.fromJson(json, (new BankListType(this)).getType());
        // A null or empty parse result leaves banks null, so readers must check it.
        if(bankInfoList != null && bankInfoList.size() > 0) {
            banks = bankInfoList;
            AndroidUtils.logLongInfo("", bankInfoList.size() + "size");
        }
    }

    // 单例模式
    public static class SingletonHolder {
        public static BankInfoCache instance = new BankInfoCache();
    }
}
