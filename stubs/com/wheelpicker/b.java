package com.wheelpicker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the wheel-picker library's region data (b.a loads the administrative map), which
 * is not served: a small table of provinces, cities and districts with their codes.
 */
public class b {
    public static AdministrativeMap a(Context context) {
        AdministrativeMap map = new AdministrativeMap();
        map.a = Arrays.asList(
                node("北京市", "110000", node("北京市", "110100", node("东城区", "110101"), node("西城区", "110102"), node("朝阳区", "110105"))),
                node("广东省", "440000", node("广州市", "440100", node("越秀区", "440104"), node("天河区", "440106")),
                        node("深圳市", "440300", node("福田区", "440304"), node("南山区", "440305"))),
                node("浙江省", "330000", node("杭州市", "330100", node("上城区", "330102"), node("西湖区", "330106"))));
        return map;
    }

    private static AdministrativeMap.Region node(String name, String code, AdministrativeMap.Region... children) {
        AdministrativeMap.Region region = new AdministrativeMap.Region();
        region.a = name;
        region.b = code;
        region.c = new ArrayList<>(Arrays.asList(children));
        return region;
    }
}
