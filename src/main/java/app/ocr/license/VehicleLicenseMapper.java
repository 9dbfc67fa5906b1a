/*
 * Turns a two-sided OCR vehicle-licence result into one VehicleLicenseInfo, taking identity fields
 * from the front and size, weight, plate and remark data from the back. Either side may be null
 * and is then skipped. Weights go through parseKgWeight, and fallback fields fill in any value the
 * primary field did not give.
 */
package app.ocr.license;

import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseData;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseInfo;

import app.android.util.AndroidUtils;
import app.common.util.GsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 行驶证信息映射器
 * 将OCR识别的行驶证结果映射为行驶证信息实体
 */
public class VehicleLicenseMapper {
    
    /**
     * 将行驶证识别结果转换为行驶证信息实体
     * 
     * @param result 行驶证识别结果
     * @return 行驶证信息实体
     */
    public VehicleLicenseInfo toVehicleLicenseInfo(VehicleLicenseData result) {
        VehicleLicenseInfo vehicleLicenseInfo = new VehicleLicenseInfo();
        
        // The input result must be non-null; only FrontInfo and BackInfo are null-checked.
        VehicleLicenseInfo front = result.FrontInfo;
        VehicleLicenseInfo back = result.BackInfo;
        
        if (front != null) {
            vehicleLicenseInfo.plateNo = front.plateNo;
            vehicleLicenseInfo.owner = front.owner;
            vehicleLicenseInfo.issueDate = AndroidUtils.formatDateString(front.issueDate);
            vehicleLicenseInfo.registerDate = AndroidUtils.formatDateString(front.registerDate);
            vehicleLicenseInfo.useCharacter = front.useCharacter;
            vehicleLicenseInfo.vin = front.vin;
            vehicleLicenseInfo.engineNo = front.engineNo;
            vehicleLicenseInfo.model = front.model;
            vehicleLicenseInfo.seal = front.seal;
        }
        
        if (back != null) {
            // 处理外廓尺寸
            AndroidUtils.logLongInfo("接口（腾讯）ocr返回外廓尺寸", back.externalSize);
            if (!TextUtils.isEmpty(back.externalSize)) {
                String externalSize = back.externalSize;
                Map<String, String> sizeMap = new HashMap<>();
                try {
                    // Worked case: "4500×1800×1500mm" splits on "mm" to "4500×1800×1500", then on
                    // "×" to three parts, giving length 4500, width 1800, height 1500. With no
                    // "mm", no "×", or a part count other than three, the map stays empty and all
                    // three fields are set to null.
                    if (externalSize.contains("mm")) {
                        String[] parts = externalSize.split("mm");
                        String firstPart = parts[0];
                        if (firstPart.contains("×")) {
                            String[] sizes = firstPart.split("×");
                            if (sizes.length == 3) {
                                sizeMap.put("length", sizes[0]);
                                sizeMap.put("width", sizes[1]);
                                sizeMap.put("height", sizes[2]);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                vehicleLicenseInfo.length = sizeMap.get("length");
                AndroidUtils.logLongInfo("长", vehicleLicenseInfo.length);
                vehicleLicenseInfo.width = sizeMap.get("width");
                AndroidUtils.logLongInfo("宽", vehicleLicenseInfo.width);
                vehicleLicenseInfo.height = sizeMap.get("height");
                AndroidUtils.logLongInfo("高", vehicleLicenseInfo.height);
            }
            
            // 处理载质量
            String loadQuality = "";
            if (!TextUtils.isEmpty(back.loadQuality)) {
                loadQuality = parseKgWeight(back.loadQuality);
            }
            // Load mass falls back to the total quasi-mass when the load field is missing or has
            // no "kg" unit.
            if (TextUtils.isEmpty(loadQuality) && !TextUtils.isEmpty(back.totalQuasiMass)) {
                loadQuality = parseKgWeight(back.totalQuasiMass);
            }
            vehicleLicenseInfo.loadQuality = loadQuality;
            
            // 处理总质量
            String totalWeight = "";
            if (!TextUtils.isEmpty(back.totalMass)) {
                totalWeight = parseKgWeight(back.totalMass);
            }
            // With no usable total mass, it is rebuilt as curb weight plus quasi-mass. For
            // example, "1500kg" and "500kg" give "2000". BigDecimal keeps any decimal digits
            // exact, and both values must be present for the sum to be used.
            if (TextUtils.isEmpty(totalWeight)) {
                String curbWeight = !TextUtils.isEmpty(back.curbWeight) ? parseKgWeight(back.curbWeight) : "";
                String totalQuasiWeight = !TextUtils.isEmpty(back.totalQuasiMass) ? parseKgWeight(back.totalQuasiMass) : "";
                if (!TextUtils.isEmpty(curbWeight) && !TextUtils.isEmpty(totalQuasiWeight)) {
                    totalWeight = new BigDecimal(curbWeight).add(new BigDecimal(totalQuasiWeight)).toString();
                }
            }
            vehicleLicenseInfo.totalMass = totalWeight;
            
            // 处理车牌号
            if (!TextUtils.isEmpty(back.plateNo)) {
                AndroidUtils.logLongInfo("", new StringBuilder()
                        .append("接口（腾讯）ocr返回车牌号").append(back.plateNo).toString());
                // A plate number read from the back overrides the one copied from the front.
                vehicleLicenseInfo.plateNo = back.plateNo;
            }
            
            // 处理备注中的日期
            if (!TextUtils.isEmpty(back.marks) && back.marks.contains(":")) {
                // Only the text between the first and second colon of the remarks is treated as
                // the date.
                String splitedStr = back.marks.split(":")[1];
                vehicleLicenseInfo.indate = AndroidUtils.formatDateString(splitedStr);
            }
        }
        
        AndroidUtils.logLongInfo("vehicleLicenseInfo", GsonUtil.toJson(vehicleLicenseInfo));
        return vehicleLicenseInfo;
    }
    
    /**
     * 解析千克级重量
     * 
     * @param data 包含千克信息的字符串
     * @return 解析后的数值字符串
     */
    public String parseKgWeight(String data) {
        // For "1500kg" this returns "1500", since it takes the text before the first "kg". Any
        // string without "kg" gives "", which callers read as "no value" and use to trigger their
        // fallbacks.
        if (data.contains("kg")) {
            return data.split("kg")[0];
        }
        return "";
    }
}
