package com.user.quchelian.qcl.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.user.quchelian.qcl.bean.QC_PPbean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SortUtil   品牌列表的字母索引工具
 * sortDatas fills letter and pinyin of every brand, sorts the list in place with PinyinComparator
 * and returns the letters for the SideBar; onChange scrolls the list to a letter's first brand.
 *
 * First letters of Chinese characters come from the GB2312 code table: its first-level characters
 * (0xB0A1–0xD7F9) are ordered by pinyin, so the code of the first character of each letter's
 * range gives the letter of any character in it. Second-level characters are ordered by radical
 * and have no letter here, except the few in EXTRA.
 */
public class SortUtil {

    /**
     * GB2312 codes where the pinyin ranges A..Z start (no I, U, V), and the end of the first level.
     */
    private static final int[] BOUNDARY = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290};
    private static final char[] LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /**
     * Second-level GB2312 characters seen in brand names, with their first letter.
     */
    private static final String EXTRA = "讴O";

    /**
     * The sorted list, kept for onChange.
     */
    private List<QC_PPbean.DataBean> datas = new ArrayList<QC_PPbean.DataBean>();

    public SortUtil() {
    }

    /**
     * 排序: fills letter/pinyin, sorts list in place (brands without an A–Z letter last, as "#")
     * and returns the distinct letters in list order.
     * A brand's letter is its initial from the server when that is a letter A–Z, so the list
     * groups the same way as the adapter's letter headers, which show the initial; otherwise the
     * first letter of its name.
     */
    public List<String> sortDatas(List<QC_PPbean.DataBean> list) {
        List<String> letters = new ArrayList<String>();
        if (list == null) {
            datas = new ArrayList<QC_PPbean.DataBean>();
            return letters;
        }
        for (QC_PPbean.DataBean bean : list) {
            String name = bean.getName() == null ? "" : bean.getName().trim();
            String key = getPinyinKey(name);
            String letter = toLetter(bean.getInitial());
            if (letter == null) {
                letter = key.length() > 0 ? toLetter(key.substring(0, 1)) : null;
            }
            bean.letter = letter == null ? "#" : letter;
            // Sorting by letter first keeps each letter's brands together.
            bean.pinyin = bean.letter + key;
        }
        Collections.sort(list, new PinyinComparator());
        for (QC_PPbean.DataBean bean : list) {
            if (!letters.contains(bean.letter)) {
                letters.add(bean.letter);
            }
        }
        datas = list;
        return letters;
    }

    /**
     * 根据字母滚动列表: scrolls recyclerView so that the first brand of letter is at the top.
     * Nothing happens for a letter without brands.
     */
    public void onChange(int index, String letter, RecyclerView recyclerView) {
        if (recyclerView == null || letter == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(letter, datas.get(i).letter)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    /**
     * The upper-case letter of s when s is one letter A–Z (either case), else null.
     */
    private static String toLetter(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim().toUpperCase();
        if (s.length() == 1 && s.charAt(0) >= 'A' && s.charAt(0) <= 'Z') {
            return s;
        }
        return null;
    }

    /**
     * First letters of every character of name: Chinese characters by the GB2312 table, Latin
     * letters upper-cased, anything else kept as it is. "奥迪" gives "AD", "MG名爵" gives "MGMJ".
     */
    public static String getPinyinKey(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            char first = getFirstLetter(c);
            sb.append(first != 0 ? first : c);
        }
        return sb.toString();
    }

    /**
     * 汉字首字母; a Latin letter gives itself upper-cased; 0 when no letter is known.
     */
    public static char getFirstLetter(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        int extra = EXTRA.indexOf(c);
        if (extra >= 0 && extra % 2 == 0) {
            return EXTRA.charAt(extra + 1);
        }
        if (c < 0x80) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < LETTER.length; i++) {
            if (code >= BOUNDARY[i] && code < BOUNDARY[i + 1]) {
                return LETTER[i];
            }
        }
        return 0;
    }
}
