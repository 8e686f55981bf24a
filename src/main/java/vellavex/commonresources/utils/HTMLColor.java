/*
 * Maps a fixed set of named colors to packed integer RGB values and back. Each constant has a
 * display name, which may contain spaces, and an int value. The static initializer builds two
 * read-only lookup maps from all constants: one keyed by that value and one keyed by the
 * lowercased name. getByRgb and getNameByRgb read the value map, and getNameByRgb falls back to a
 * '#'-prefixed hex string. getByName tries the name map first, then parses a '#' hex code from the
 * text and goes through the value map, returning null when neither finds a constant.
 */
package vellavex.commonresources.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum HTMLColor
{
	/**
	 * Declaration order matters for repeated values. When two constants share an rgb, the later
	 * one wins in the value map, so Violet_Red and Violet_Red1, both 16135562, resolve to
	 * Violet_Red1 in getByRgb and getNameByRgb. Names must also stay distinct ignoring case, or a
	 * later constant hides an earlier one from getByName.
	 */
	Black("Black", 0),
	Gray0("Gray0", 1377559),
	Gray18("Gray18", 2426135),
	Gray21("Gray21", 2824983),
	Gray23("Gray23", 3154455),
	Gray24("Gray24", 3154470),
	Gray25("Gray25", 3418150),
	Gray26("Gray26", 3418156),
	Gray27("Gray27", 3681580),
	Gray28("Gray28", 3879217),
	Gray29("Gray29", 4076853),
	Gray30("Gray30", 4274233),
	Gray31("Gray31", 4274236),
	Gray32("Gray32", 4603455),
	Gray34("Gray34", 4866884),
	Gray35("Gray35", 4998726),
	Gray36("Gray36", 5130312),
	Gray37("Gray37", 5261899),
	Gray38("Gray38", 5525071),
	Gray39("Gray39", 5656657),
	Gray40("Gray40", 5854292),
	Gray41("Gray41", 6051928),
	Gray42("Gray42", 6249049),
	Gray43("Gray43", 6446429),
	Gray44("Gray44", 6578272),
	Gray45("Gray45", 6710114),
	Gray46("Gray46", 6907237),
	Gray47("Gray47", 7170408),
	Gray48("Gray48", 7236203),
	Gray49("Gray49", 7499373),
	Gray50("Gray50", 7631216),
	Gray("Gray", 7565166),
	Slate_Gray4("Slate Gray4", 6385022),
	Slate_Gray("Slate Gray", 6648707),
	Light_Steel_Blue4("Light Steel Blue4", 6581630),
	Light_Slate_Gray("Light Slate Gray", 7175053),
	Cadet_Blue4("Cadet Blue4", 5011582),
	Dark_Slate_Gray4("Dark Slate Gray4", 5012862),
	Thistle4("Thistle4", 8416638),
	Medium_Slate_Blue("Medium Slate Blue", 6183552),
	Medium_Purple4("Medium Purple4", 5126270),
	Midnight_Blue("Midnight Blue", 1383252),
	Dark_Slate_Blue("Dark Slate Blue", 2832470),
	Dark_Slate_Gray("Dark Slate Gray", 2439228),
	Dim_Gray("Dim Gray", 4603457),
	Cornflower_Blue("Cornflower Blue", 1383309),
	Royal_Blue4("Royal Blue4", 1388926),
	Slate_Blue4("Slate Blue4", 3419518),
	Royal_Blue("Royal Blue", 2842846),
	Royal_Blue1("Royal Blue1", 3174143),
	Royal_Blue2("Royal Blue2", 2844140),
	Royal_Blue3("Royal Blue3", 2446535),
	Deep_Sky_Blue("Deep Sky Blue", 3914239),
	Deep_Sky_Blue2("Deep Sky Blue2", 3714284),
	Deep_Sky_Blue3("Deep Sky Blue3", 3182791),
	Deep_Sky_Blue4("Deep Sky Blue4", 2447486),
	Dodger_Blue("Dodger Blue", 1411583),
	Dodger_Blue2("Dodger Blue2", 1408492),
	Dodger_Blue3("Dodger Blue3", 1403335),
	Dodger_Blue4("Dodger Blue4", 1392254),
	Steel_Blue4("Steel Blue4", 2839678),
	Steel_Blue("Steel Blue", 4744096),
	Slate_Blue2("Slate Blue2", 6906092),
	Violet("Violet", 9255113),
	Medium_Purple3("Medium Purple3", 8019399),
	Medium_Purple("Medium Purple", 8677335),
	Medium_Purple2("Medium Purple2", 9532140),
	Medium_Purple1("Medium Purple1", 10386431),
	Light_Steel_Blue("Light Steel Blue", 7507918),
	Steel_Blue3("Steel Blue3", 4754119),
	Steel_Blue2("Steel Blue2", 5678572),
	Steel_Blue1("Steel Blue1", 6075391),
	Sky_Blue3("Sky Blue3", 6659783),
	Sky_Blue4("Sky Blue4", 4285054),
	Slate_Gray3("Slate Gray3", 10006471),
	Violet_Red("Violet Red", 16135562),
	Violet_Red1("Violet Red1", 16135562),
	Violet_Red2("Violet Red2", 14954879),
	Deep_Pink("Deep Pink", 16066695),
	Deep_Pink2("Deep Pink2", 14952572),
	Deep_Pink3("Deep Pink3", 12657255),
	Deep_Pink4("Deep Pink4", 8193343),
	Medium_Violet_Red("Medium Violet Red", 13247083),
	Violet_Red3("Violet Red3", 12658793),
	Firebrick("Firebrick", 8389911),
	Violet_Red4("Violet Red4", 8193345),
	Maroon4("Maroon4", 8193362),
	Maroon("Maroon", 8455489),
	Maroon3("Maroon3", 12657283),
	Maroon2("Maroon2", 14889373),
	Maroon1("Maroon1", 16070058),
	Magenta("Magenta", 16711935),
	Magenta1("Magenta1", 16004095),
	Magenta2("Magenta2", 14825708),
	Magenta3("Magenta3", 12595655),
	Medium_Orchid("Medium Orchid", 11552949),
	Medium_Orchid1("Medium Orchid1", 13918975),
	Medium_Orchid2("Medium Orchid2", 12868332),
	Medium_Orchid3("Medium Orchid3", 10963655),
	Medium_Orchid4("Medium Orchid4", 6957182),
	Purple("Purple", 9319919),
	Purple1("Purple1", 8993791),
	Purple2("Purple2", 8337644),
	Purple3("Purple3", 7089607),
	Purple4("Purple4", 4594558),
	Dark_Orchid4("Dark Orchid4", 5708670),
	Dark_Orchid("Dark Orchid", 8199038),
	Dark_Violet("Dark Violet", 8662478),
	Dark_Orchid3("Dark Orchid3", 9122247),
	Dark_Orchid2("Dark Orchid2", 10632172),
	Dark_Orchid1("Dark Orchid1", 11551231),
	Plum4("Plum4", 8280190),
	Pale_Violet_Red("Pale Violet Red", 13723015),
	Pale_Violet_Red1("Pale Violet Red1", 16218273),
	Pale_Violet_Red2("Pale Violet Red2", 15036052),
	Pale_Violet_Red3("Pale Violet Red3", 12737148),
	Pale_Violet_Red4("Pale Violet Red4", 8271181),
	Plum("Plum", 12139407),
	Plum1("Plum1", 16365567),
	Plum2("Plum2", 15116780),
	Plum3("Plum3", 12816071),
	Thistle("Thistle", 13810131),
	Thistle3("Thistle3", 13020871),
	Lavendar_Blush2("Lavendar Blush2", 15457762),
	Lavendar_Blush3("Lavendar Blush3", 13155262),
	Thistle2("Thistle2", 15323116),
	Thistle1("Thistle1", 16572415),
	Lavendar("Lavendar", 14935290),
	Lavendar_Blush("Lavendar Blush", 16641780),
	Light_Steel_Blue1("Light Steel Blue1", 13033215),
	Light_Blue("Light Blue", 11395071),
	Light_Blue1("Light Blue1", 12447231),
	Light_Cyan("Light Cyan", 14745599),
	Slate_Gray1("Slate Gray1", 12771327),
	Slate_Gray2("Slate Gray2", 11849708),
	Light_Steel_Blue2("Light Steel Blue2", 12046060),
	Turquoise1("Turquoise1", 5436415),
	Cyan("Cyan", 65535),
	Cyan1("Cyan1", 5766911),
	Cyan2("Cyan2", 5303276),
	Turquoise2("Turquoise2", 5169900),
	Medium_Turquoise("Medium Turquoise", 4771021),
	Turquoise("Turquoise", 4441819),
	Dark_Slate_Gray1("Dark Slate Gray1", 10157823),
	Dark_Slate_Gray2("Dark Slate Gray2", 9366508),
	Dark_Slate_Gray3("Dark Slate Gray3", 7915463),
	Cyan3("Cyan3", 4638663),
	Turquoise3("Turquoise3", 4440007),
	Cadet_Blue3("Cadet Blue3", 7847879),
	Pale_Turquoise3("Pale Turquoise3", 9619399),
	Light_Blue2("Light Blue2", 11525356),
	Dark_Turquoise("Dark Turquoise", 3906716),
	Cyan4("Cyan4", 3177854),
	Light_Sea_Green("Light Sea Green", 4106655),
	Light_Sky_Blue("Light Sky Blue", 8571642),
	Light_Sky_Blue2("Light Sky Blue2", 10538988),
	Light_Sky_Blue3("Light Sky Blue3", 8892359),
	Sky_Blue("Sky Blue", 8571647),
	Sky_Blue2("Sky Blue2", 7977708),
	Light_Sky_Blue4("Light Sky Blue4", 5664126),
	Light_Slate_Blue("Light Slate Blue", 7564031),
	Light_Cyan2("Light Cyan2", 13626604),
	Light_Cyan3("Light Cyan3", 11519943),
	Light_Cyan4("Light Cyan4", 7437693),
	Light_Blue3("Light Blue3", 9812423),
	Light_Blue4("Light Blue4", 6190718),
	Pale_Turquoise4("Pale Turquoise4", 6192510),
	Dark_Sea_Green4("Dark Sea Green4", 6388824),
	Medium_Aquamarine("Medium Aquamarine", 3442561),
	Medium_Sea_Green("Medium Sea Green", 3172180),
	Sea_Green("Sea Green", 5146997),
	Dark_Green("Dark Green", 2441495),
	Sea_Green4("Sea Green4", 3701828),
	Forest_Green("Forest Green", 5149272),
	Medium_Forest_Green("Medium Forest Green", 3437109),
	Spring_Green4("Spring Green4", 3439660),
	Dark_Olive_Green4("Dark Olive Green4", 6716454),
	Chartreuse4("Chartreuse4", 4422679),
	Green4("Green4", 3439639),
	Medium_Spring_Green("Medium Spring Green", 3440663),
	Spring_Green("Spring Green", 4890668),
	Lime_Green("Lime Green", 4301591),
	Dark_Sea_Green("Dark Sea Green", 9155457),
	Dark_Sea_Green3("Dark Sea Green3", 10077838),
	Green3("Green3", 5030935),
	Chartreuse3("Chartreuse3", 7128087),
	Yellow_Green("Yellow Green", 5427223),
	Spring_Green3("Spring Green3", 5031250),
	Sea_Green3("Sea Green3", 5555569),
	Spring_Green2("Spring Green2", 5761380),
	Spring_Green1("Spring Green1", 6224750),
	Sea_Green2("Sea Green2", 6613382),
	Sea_Green1("Sea Green1", 7011218),
	Dark_Sea_Green2("Dark Sea Green2", 11922090),
	Dark_Sea_Green1("Dark Sea Green1", 12844472),
	Green("Green", 65280),
	Lawn_Green("Lawn Green", 8910615),
	Green1("Green1", 6290199),
	Green2("Green2", 5892119),
	Chartreuse2("Chartreuse2", 8382487),
	Chartreuse("Chartreuse", 9108247),
	Green_Yellow("Green Yellow", 11664151),
	Dark_Olive_Green1("Dark Olive Green1", 13433693),
	Dark_Olive_Green2("Dark Olive Green2", 12380500),
	Dark_Olive_Green3("Dark Olive Green3", 10536260),
	Yellow("Yellow", 16776960),
	Yellow1("Yellow1", 16776215),
	Khaki1("Khaki1", 16774016),
	Khaki2("Khaki2", 15590005),
	Goldenrod("Goldenrod", 15587956),
	Gold2("Gold2", 15384855),
	Gold1("Gold1", 16633879),
	Goldenrod1("Goldenrod1", 16496919),
	Goldenrod2("Goldenrod2", 15313687),
	Gold("Gold", 13934615),
	Gold3("Gold3", 13083415),
	Goldenrod3("Goldenrod3", 13012503),
	Dark_Goldenrod("Dark Goldenrod", 11499543),
	Khaki("Khaki", 11381102),
	Khaki3("Khaki3", 13221474),
	Khaki4("Khaki4", 8550457),
	Dark_Goldenrod1("Dark Goldenrod1", 16494871),
	Dark_Goldenrod2("Dark Goldenrod2", 15246103),
	Dark_Goldenrod3("Dark Goldenrod3", 12945687),
	Sienna1("Sienna1", 16282673),
	Sienna2("Sienna2", 15100972),
	Dark_Orange("Dark Orange", 16285719),
	Dark_Orange1("Dark Orange1", 16282135),
	Dark_Orange2("Dark Orange2", 15034135),
	Dark_Orange3("Dark Orange3", 12801559),
	Sienna3("Sienna3", 12802071),
	Sienna("Sienna", 9060631),
	Sienna4("Sienna4", 8271127),
	Indian_Red4("Indian Red4", 8266263),
	Salmon4("Salmon4", 8271895),
	Dark_Goldenrod4("Dark Goldenrod4", 8344087),
	Gold4("Gold4", 8414487),
	Goldenrod4("Goldenrod4", 8411159),
	Light_Salmon4("Light Salmon4", 8341036),
	Chocolate("Chocolate", 13130263),
	Coral3("Coral3", 12798508),
	Coral2("Coral2", 15031100),
	Coral("Coral", 16213313),
	Dark_Salmon("Dark Salmon", 14781291),
	Salmon1("Salmon1", 16286040),
	Salmon2("Salmon2", 15103057),
	Salmon3("Salmon3", 12804673),
	Light_Salmon3("Light Salmon3", 12874833),
	Light_Salmon2("Light Salmon2", 15174241),
	Light_Salmon("Light Salmon", 16356971),
	Sandy_Brown("Sandy Brown", 15637069),
	Hot_Pink("Hot Pink", 16146603),
	Hot_Pink1("Hot Pink1", 16147883),
	Hot_Pink2("Hot Pink2", 14966429),
	Hot_Pink3("Hot Pink3", 12735107),
	Hot_Pink4("Hot Pink4", 8200786),
	Light_Coral("Light Coral", 15168625),
	Indian_Red1("Indian Red1", 16211289),
	Indian_Red2("Indian Red2", 15029329),
	Indian_Red3("Indian Red3", 12731969),
	Red("Red", 16711680),
	Red1("Red1", 16130583),
	Red2("Red2", 14949143),
	Firebrick1("Firebrick1", 16132119),
	Firebrick2("Firebrick2", 14950935),
	Firebrick3("Firebrick3", 12655383),
	Pink("Pink", 16428990),
	Rosy_Brown1("Rosy Brown1", 16497593),
	Rosy_Brown2("Rosy Brown2", 15248810),
	Pink2("Pink2", 15180208),
	Light_Pink("Light Pink", 16428986),
	Light_Pink1("Light Pink1", 16361392),
	Light_Pink2("Light Pink2", 15178147),
	Pink3("Pink3", 12879763),
	Rosy_Brown3("Rosy Brown3", 12947598),
	Rosy_Brown("Rosy Brown", 11764865),
	Light_Pink3("Light Pink3", 12878217),
	Rosy_Brown4("Rosy Brown4", 8346200),
	Light_Pink4("Light Pink4", 8343122),
	Pink4("Pink4", 8344157),
	Lavendar_Blush4("Lavendar Blush4", 8484473),
	Light_Goldenrod4("Light Goldenrod4", 8483641),
	Lemon_Chiffon4("Lemon Chiffon4", 8551264),
	Lemon_Chiffon3("Lemon Chiffon3", 13222553),
	Light_Goldenrod3("Light Goldenrod3", 13153632),
	Light_Golden2("Light Golden2", 15521394),
	Light_Goldenrod("Light Goldenrod", 15521906),
	Light_Goldenrod1("Light Goldenrod1", 16771196),
	Lemon_Chiffon2("Lemon Chiffon2", 15525302),
	Lemon_Chiffon("Lemon Chiffon", 16775366),
	Light_Goldenrod_Yellow("Light Goldenrod Yellow", 16447692);

    /**
     * Display name exactly as passed to the constructor, spaces included. getNameByRgb returns it
     * unchanged, while the name map keys it lowercased, so getByName matches 'slate gray4' but not
     * the constant name 'Slate_Gray4'.
     */
    private String _name;
    /**
     * Packed color value; the hex path in getByName and the fallback in getNameByRgb both treat it
     * as the number written in hexadecimal after '#'.
     */
    private int _rgb;

    /**
     * Matches '#' followed by one to six hex digits anywhere in the text, because getByName calls
     * find rather than matches. The quantifier is greedy, so '#1234567' captures only '123456' and
     * the last digit is ignored. A short code such as '#fff' is read as the number 0xfff (4095)
     * and is not expanded.
     */
    private static final Pattern rgbColorPattern = Pattern.compile("#([0-9a-fA-F]{1,6})");

    private static final Map<Integer, HTMLColor> RGB_TO_HTMLColor;
    private static final Map<String, HTMLColor> HTML_NAME_TO_HTMLColor;
    /**
     * The maps are built here rather than in the constructor because an enum constructor cannot
     * refer to these static fields. By the time this block runs every constant exists, so values()
     * returns the full set in declaration order.
     */
    static
    {
        final HTMLColor[] colors = HTMLColor.values();

        // Sized to the constant count. put overwrites earlier entries, so a map can end up with
        // fewer entries than there are constants when values or lowercased names repeat.
        final Map<Integer, HTMLColor> rgbToHTMLColor = new HashMap<Integer, HTMLColor>(colors.length);
        final Map<String, HTMLColor> htmlNameToHTMLColor = new HashMap<String, HTMLColor>(colors.length);
        for (HTMLColor color : colors)
        {
            rgbToHTMLColor.put(color._rgb, color);
            htmlNameToHTMLColor.put(color._name.toLowerCase(), color);
        }

        // Wrapped read-only so that callers of the lookups cannot change the shared tables; the
        // local HashMaps are not kept anywhere else.
        RGB_TO_HTMLColor = Collections.unmodifiableMap(rgbToHTMLColor);
        HTML_NAME_TO_HTMLColor = Collections.unmodifiableMap(htmlNameToHTMLColor);
    }


    private HTMLColor(String name, int rgb)
    {
            _name = name;
            _rgb = rgb;
    }

    public String getName()
    {
        return _name;
    }

    public int getRgb()
    {
        return _rgb;
    }

    /**
     * Returns the constant for an exact value, or null when none is registered. For a repeated
     * value it returns the constant declared last, as built in the static block.
     */
    public static final HTMLColor getByRgb(int rgb)
    {
        return RGB_TO_HTMLColor.get(rgb);
    }

    /**
     * Never returns null. A registered value yields its display name, e.g. 0 gives 'Black'. Any
     * other value yields '#' plus Integer.toHexString, which adds no leading zeros, so 255 gives
     * '#ff', and a negative value gives eight hex digits.
     */
    public static final String getNameByRgb(int rgbValue)
    {
        String ret;

        HTMLColor color = RGB_TO_HTMLColor.get(rgbValue);
        if (color != null)
            ret = color._name;
        else
            ret = "#" + Integer.toHexString(rgbValue); // If color not registered return numeric rep

        return ret;
    }

    /**
     * Needs a non-null name, since toLowerCase is called on it first. The name lookup ignores
     * case, e.g. 'ROYAL BLUE' finds Royal_Blue. Only when that fails is a '#' hex code searched
     * for, parsed as base 16 and passed to getByRgb. For example, '#FF0000' gives 16711680 and so
     * Red, while a well-formed code for an unregistered value still yields null.
     */
    public static final HTMLColor getByName(String name)
    {
        HTMLColor color = HTML_NAME_TO_HTMLColor.get(name.toLowerCase());
        if (color == null)
        {
            Matcher matcher = rgbColorPattern.matcher(name);
            // At most six hex digits are captured, so parseInt cannot overflow or throw here; the
            // largest possible result is 16777215.
            if (matcher.find())
                 color = HTMLColor.getByRgb(Integer.parseInt(matcher.group(1), 16));
        }
        return color;
    }
}
