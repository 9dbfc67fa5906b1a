package app.region;

import com.fgs.common.application.CommonApplication;
import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.CityInfo;
import com.fgs.common.entity.region.ProvinceInfo;
import com.lanbefen.welrarel.R;

import org.json.JSONArray;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 省市区数据（res/raw/region.json）。每省的城市列表以"全省"开头，每市的区县列表以"全市"开头。
 */
public class RegionDataManager {

    public final List<ProvinceInfo> provinceList = new ArrayList<>();
    public final List<List<CityInfo>> cityLists = new ArrayList<>();
    public final List<List<List<AreaInfo>>> areaLists = new ArrayList<>();

    public RegionDataManager() {
        try (InputStream in = CommonApplication.getContext().getResources().openRawResource(R.raw.region)) {
            JSONArray provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int p = 0; p < provinces.length(); p++) {
                JSONArray province = provinces.getJSONArray(p);
                provinceList.add(new ProvinceInfo(province.getString(0), province.getString(1)));
                List<CityInfo> cities = new ArrayList<>();
                List<List<AreaInfo>> cityAreas = new ArrayList<>();
                cities.add(new CityInfo("全省", province.getString(1)));
                List<AreaInfo> wholeProvince = new ArrayList<>();
                wholeProvince.add(new AreaInfo("全省", province.getString(1)));
                cityAreas.add(wholeProvince);
                JSONArray cityArray = province.getJSONArray(2);
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONArray city = cityArray.getJSONArray(c);
                    cities.add(new CityInfo(city.getString(0), city.getString(1)));
                    List<AreaInfo> areas = new ArrayList<>();
                    areas.add(new AreaInfo("全市", city.getString(1)));
                    JSONArray areaArray = city.getJSONArray(2);
                    for (int a = 0; a < areaArray.length(); a++) {
                        areas.add(new AreaInfo(areaArray.getJSONArray(a).getString(0), areaArray.getJSONArray(a).getString(1)));
                    }
                    cityAreas.add(areas);
                }
                cityLists.add(cities);
                areaLists.add(cityAreas);
            }
        } catch (Exception e) {
            throw new IllegalStateException("region.json", e);
        }
    }

    public static class RegionHolder {
        public static final RegionDataManager MANAGER = new RegionDataManager();
    }
}
