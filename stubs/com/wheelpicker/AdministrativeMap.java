package com.wheelpicker;

import java.util.List;

/**
 * Stands in for the wheel-picker library's region data: a = the provinces; each region has a = name,
 * b = code, c = the regions below it.
 */
public class AdministrativeMap {
    public List<Region> a;

    public static class Region {
        public String a;
        public String b;
        public List<Region> c;
    }
}
