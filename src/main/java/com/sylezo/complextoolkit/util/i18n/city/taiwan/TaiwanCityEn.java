/*
 * Supplies English names for 22 Taiwan cities and counties, an area list for each city, and a
 * region lookup. allCity and allArea are parallel: allArea[i] lists the districts or townships of
 * allCity[i], so both arrays must be edited together and kept in the same order. getRegion groups
 * cities by switching on exact name strings, so its case labels must match allCity character for
 * character.
 */
package com.sylezo.complextoolkit.util.i18n.city.taiwan;

public class TaiwanCityEn extends TaiwanCity {

    /**
     * The order here defines each city's index in allArea and its enum ordinal in TaiwanCity. For
     * example, index 0 is "Keelung City", 13 is "Tainan City" and 21 is "Lienchiang County". Names
     * serve verbatim as lookup keys, so spacing such as "New TaipeiCity" must match getRegion's
     * case labels and callers' strings exactly.
     */
    private String[] allCity = {
            "Keelung City", "Taipei City", "New TaipeiCity", "Taoyuan City",
            "Hsinchu City", "Hsinchu County", "Miaoli County",
            "Taichung City", "Changhua County", "Nantou County", "Yunlin County",
            "Chiayi City", "Chiayi County", "Tainan City",
            "Kaohsiung City", "Pingtung County",
            "Taitung County", "Hualien County",
            "Yilan County", "Penghu County", "Kinmen County",
            "Lienchiang County"
    };

    /**
     * 22 rows, one for each entry of allCity and in the same order. For example, row 4 (Hsinchu
     * City) has three areas: "East District", "North District" and "XiangshanDistrict". Row
     * lengths differ, and area names repeat across rows ("East District" appears under several
     * cities), so an area name alone does not identify its city. Spacing and suffixes vary
     * ("District", "Township", "City", some with no space), so callers comparing these strings
     * must use them exactly as written.
     */
    private String[][] allArea =
            {
                    {"ZhongzhengDistrict", "Zhongshan District", "XinyiDistrict",
                            "Ren’ai District", "Nuannuan District", "Anle District",
                            "QiduDistrict"},
                    {
                            "ZhongzhengDistrict",
                            "Datong District", "ZhongshanDistrict", "Songshan District",
                            "Da’an District", "Wanhua District", "XinyiDistrict",
                            "ShilinDistrict", "Beitou District", "Neihu District",
                            "Nangang District", "Wenshan District"
                    },
                    {
                            "WanliDistrict", "JinshanDistrict", "BanqiaoDistrict",
                            "XizhiDistrict", "ShenkengDistrict", "ShidingDistrict",
                            "RuifangDistrict", "PingxiDistrict", "ShuangxiDistrict",
                            "GongliaoDistrict", "XindianDistrict", "PinglinDistrict",
                            "WulaiDistrict", "YongheDistrict", "ZhongheDistrict",
                            "TuchengDistrict", "SanxiaDistrict", "ShulinDistrict",
                            "YinggeDistrict", "SanchongDistrict", "XinzhuangDistrict",
                            "TaishanDistrict", "LinkouDistrict", "LuzhouDistrict",
                            "WuguDistrict", "BaliDistrict", "DanshuiDistrict",
                            "SanzhiDistrict", "ShimenDistrict"
                    },
                    {
                            "ZhongliDistrict", "PingzhenDistrict", "LongtanDistrict",
                            "YangmeiDistrict", "XinwuDistrict", "GuanyinDistrict",
                            "TaoyuanDistrict", "GuishanDistrict", "BadeDistrict",
                            "DaxiDistrict", "FuxingDistrict", "DayuanDistrict",
                            "LuzhuDistrict"
                    },
                    {
                            "East District", "North District", "XiangshanDistrict"
                    },
                    {
                            "ZhubeiCity", "HukouTownship", "XinfengTownship",
                            "XinpuTownship", "GuanxiTownship", "QionglinTownship",
                            "Baoshan Township", "ZhudongTownship", "WufengTownship",
                            "HengshanTownship", "JianshiTownship", "Beipu Township",
                            "Emei Township"
                    },
                    {
                            "ZhunanTownship", "Toufen City", "Sanwan Township",
                            "NanzhuangTownship", "ShitanTownship", "Houlong Township",
                            "TongxiaoTownship", "Yuanli Township", "Miaoli City",
                            "ZaoqiaoTownship", "Touwu Township", "Gongguan Township",
                            "Dahu Township", "Tai’an Township", "Tongluo Township",
                            "Sanyi Township", "XihuTownship", "ZhuolanTownship"
                    },
                    {
                            "Central District", "East District", "South District",
                            "West District", "North District", "Beitun District",
                            "XitunDistrict", "Nantun District", "Taiping District",
                            "Dali District", "WufengDistrict", "WuriDistrict",
                            "FengyuanDistrict", "HouliDistrict", "ShigangDistrict",
                            "DongshiDistrict", "Heping District", "XinsheDistrict",
                            "TanziDistrict", "DayaDistrict", "ShengangDistrict",
                            "Dadu District", "ShaluDistrict", "Longjing District",
                            "WuqiDistrict", "QingshuiDistrict", "Dajia District",
                            "Waipu District", "Da’an District"
                    },
                    {
                            "Changhua City", "Fenyuan Township", "Huatan Township",
                            "XiushuiTownship", "LukangTownship", "FuxingTownship",
                            "XianxiTownship", "Hemei Township", "Shengang Township",
                            "Yuanlin Township", "Shetou Township", "Yongjing Township",
                            "Puxin Township", "XihuTownship", "Dacun Township",
                            "Puyan Township", "TianzhongTownship", "Beidou Township",
                            "Tianwei Township", "Pitou Township", "XizhouTownship",
                            "ZhutangTownship", "Erlin Township", "Dacheng Township",
                            "Fangyuan Township", "ErshuiTownship"
                    },
                    {
                            "Nantou City", "ZhongliaoTownship", "Caotun Township",
                            "GuoxingTownship", "Puli Township", "Ren’aiTownship",
                            "Mingjian Township", "Jiji Township", "ShuiliTownship",
                            "YuchiTownship", "XinyiTownship", "ZhushanTownship",
                            "LuguTownship"
                    },
                    {
                            "Dounan Township", "DapiTownship", "Huwei Township",
                            "Tuku Township", "BaozhongTownship", "DongshiTownship",
                            "TaixiTownship", "Lunbei Township", "Mailiao Township",
                            "DouliuCity", "Linnei Township", "Gukeng Township",
                            "CitongTownship", "XiluoTownship", "Erlun Township",
                            "Beigang Township", "ShuilinTownship", "Kouhu Township",
                            "SihuTownship", "YuanchangTownship"
                    },
                    {
                            "East District", "West District"
                    },
                    {
                            "FanluTownship", "Meishan Township", "ZhuqiTownship",
                            "Alishan Township", "ZhongpuTownship", "Dapu Township",
                            "ShuishangTownship", "LucaoTownship", "Taibao City",
                            "PuziCity", "DongshiTownship", "LiujiaoTownship",
                            "XingangTownship", "MinxiongTownship", "Dalin Township",
                            "XikouTownship", "YizhuTownship", "Budai Township"
                    },
                    {
                            "West Central District", "East District", "South District",
                            "North District", "Anping District", "Annan District",
                            "Yongkang District", "GuirenDistrict", "XinhuaDistrict",
                            "ZuozhenDistrict", "Yujing District", "NanxiDistrict",
                            "Nanhua District", "Rende District", "Guanmiao District",
                            "LongqiDistrict", "Guantian District", "Madou District",
                            "Jiali District", "XigangDistrict", "QiguDistrict",
                            "JiangjunDistrict", "XuejiaDistrict", "Beimen District",
                            "XinyingDistrict", "Houbi District", "Baihe District",
                            "Dongshan District", "LiujiaDistrict", "XiayingDistrict",
                            "LiuyingDistrict", "YanshuiDistrict", "Shanhua District",
                            "Danei District", "Shanshang District", "XinshiDistrict",
                            "Anding District"
                    },
                    {
                            "XinxingDistrict", "QianjinDistrict", "Lingya District",
                            "Yancheng District", "Gushan District", "QijinDistrict",
                            "QianzhenDistrict", "Sanmin District", "NanziDistrict",
                            "XiaogangDistrict", "Zuoying District", "Renwu District",
                            "Dashe District", "Dongsha Islands", "Nansha Islands",
                            "Gangshan District", "LuzhuDistrict", "Alian District",
                            "Tianliao District", "Yanchao District", "QiaotouDistrict",
                            "ZiguanDistrict", "Mituo District", "Yong’an District",
                            "Hunei District", "FengshanDistrict", "Daliao District",
                            "Linyuan District", "Niaosong District", "Dashu District",
                            "Qishan District", "Meinong District", "LiuguiDistrict",
                            "Neimen District", "Shanlin District", "JiaxianDistrict",
                            "Taoyuan District", "Namaxia District", "Maolin District",
                            "QiedingDistrict"
                    },
                    {
                            "Pingtung City", "Sandimen Township", "Wutai Township",
                            "Majia Township", "JiuruTownship", "Ligang Township",
                            "Gaoshu Township", "Yanpu Township", "ChangzhiTownship",
                            "Linluo Township", "ZhutianTownship", "Neipu Township",
                            "Wandan Township", "ChaozhouTownship", "Taiwu Township",
                            "Laiyi Township", "Wanluan Township", "Kanding Township",
                            "XinpiTownship", "NanzhouTownship", "Linbian Township",
                            "Donggang Township", "LiuqiuTownship", "Jiadong Township",
                            "XinyuanTownship", "FangliaoTownship", "FangshanTownship",
                            "ChunriTownship", "ShiziTownship", "Checheng Township",
                            "Mudan Township", "Hengchun Township", "ManzhouTownship"
                    },
                    {
                            "Taitung City", "LüdaoTownship", "Lanyu Township",
                            "Yanping Township", "Beinan Township", "Luye Township",
                            "GuanshanTownship", "Haiduan Township", "ChishangTownship",
                            "Donghe Township", "ChenggongTownship", "Changbin Township",
                            "Taimali Township", "JinfengTownship", "Dawu Township",
                            "Daren Township"
                    },
                    {
                            "HualienCity", "XinchengTownship", "XiulinTownship",
                            "Ji’an Township", "ShoufengTownship", "FenglinTownship",
                            "Guangfu Township", "FengbinTownship", "RuisuiTownship",
                            "Wanrong Township", "Yuli Township", "ZhuoxiTownship",
                            "Fuli Township"
                    },
                    {
                            "YilanCity", "TouchengTownship", "JiaoxiTownship",
                            "ZhuangweiTownship", "YuanshanTownship", "LuodongTownship",
                            "SanxingTownship", "DatongTownship", "WujieTownship",
                            "DongshanTownship", "Su’aoTownship", "Nan’aoTownship",
                            "Diauyutai"
                    },
                    {
                            "Magong City", "XiyuTownship", "Wang’an Township",
                            "QimeiTownship", "Baisha Township", "HuxiTownship"
                    },
                    {
                            "Jinsha Township", "Jinhu Township", "Jinning Township",
                            "Jincheng Township", "Lieyu Township", "WuqiuTownship"
                    },
                    {
                            "Nangan Township", "Beigan Township", "JuguangTownship",
                            "Dongyin Township"
                    }
            };


    /**
     * Returns the field itself, so TaiwanCity's lookups and callers of getAllCity share this one
     * array.
     */
    @Override
    protected String[] getAllCityData() {
        return allCity;
    }

    /**
     * Also returns the shared table, and getAreas hands out its rows directly.
     */
    @Override
    protected String[][] getAllAreaData() {
        return allArea;
    }

    /**
     * Maps an exact city name to a region label through groups of fall-through cases; String
     * switch compares with equals, so it is case-sensitive. For example, "Chiayi City" matches the
     * second group and returns "中" (central). getRegion(Enum) arrives here through
     * allCity[ordinal], so ordinal 14 gives "Kaohsiung City" and then "南" (south). A null name
     * throws NullPointerException from the switch.
     */
    @Override
    public String getRegion(String city) {
        // "北" (north) is both the result for the first group and the fallback. Any name that is
        // not listed, including one spelled differently from allCity, also returns "北".
        String region = "北";
        switch (city) {
            // Northern group, 7 cities. The break leaves the default in place.
            case "Keelung City":
            case "Taipei City":
            case "New TaipeiCity":
            case "Taoyuan City":
            case "Hsinchu City":
            case "Hsinchu County":
            case "Miaoli County":
                break;
            // Central group, 6 cities, which overwrite the default with "中".
            case "Taichung City":
            case "Changhua County":
            case "Nantou County":
            case "Yunlin County":
            case "Chiayi City":
            case "Chiayi County":
                region = "中";
                break;
            // Southern group, 3 cities.
            case "Tainan City":
            case "Kaohsiung City":
            case "Pingtung County":
                region = "南";
                break;
            // Eastern group. Its cases are listed in a different order from allCity, which has no
            // effect because each label is matched on its own.
            case "Yilan County":
            case "Hualien County":
            case "Taitung County":
                region = "東";
                break;
            // Outlying islands, 3 counties, labelled "海外" (literally "overseas").
            case "Penghu County":
            case "Kinmen County":
            case "Lienchiang County":
                region = "海外";
                break;
        }
        // The groups cover 7 + 6 + 3 + 3 + 3 = 22 labels, one for each allCity entry, so every
        // listed city falls in exactly one group.
        return region;
    }
}
