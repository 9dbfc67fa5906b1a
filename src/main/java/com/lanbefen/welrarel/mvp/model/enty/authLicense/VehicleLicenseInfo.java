package com.lanbefen.welrarel.mvp.model.enty.authLicense;

/**
 * @des 行驶证信息
 */
public class VehicleLicenseInfo extends BaseAuthInfo {
    /**
     * All values are strings, including dates, sizes and masses, so callers must parse them.
     * loadQuality and totalMass carry the same note but are separate fields.
     */
    public String fileNo;//档案编号
    public String plateNo;//车牌号
    public String vehicleType;//车辆类型
    public String owner;//所有人
    public String address;//地址
    public String useCharacter;//使用性质
    public String model;//品牌型号
    public String vin;//车辆识别代号
    public String engineNo;//发动机号码
    public String registerDate;//注册日期
    public String issueDate;//发证日期
    public String allowNum;//核定载人数
    public String seal;//印章
    public String externalSize;//外廓尺寸
    public String totalMass;//总质量
    public String curbWeight;//整备质量
    public String totalQuasiMass;//准牵引总质量
    public String loadQuality;//总质量
    public String height;//高
    public String width;//宽
    public String length;//长
    public String record;//档号
    public String marks;//检验记录
    public String indate;//有效期
}
