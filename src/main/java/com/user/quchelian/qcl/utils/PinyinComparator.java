package com.user.quchelian.qcl.utils;

import android.text.TextUtils;

import com.user.quchelian.qcl.bean.QC_PPbean;

import java.util.Comparator;

/**
 * PinyinComparator   根据拼音来索引排序
 */
public class PinyinComparator implements Comparator<QC_PPbean.DataBean> {
    /**
     * Entries whose letter is "#" go last; two of them, like all others, compare by pinyin, which
     * must be non-null.
     */
    @Override
    public int compare(QC_PPbean.DataBean o1, QC_PPbean.DataBean o2) {
        //#代表无拼音检索时放在末位
        if (TextUtils.equals(o1.letter, "#") && !TextUtils.equals(o2.letter, "#")) {
            return 1;
        } else if (TextUtils.equals(o2.letter, "#") && !TextUtils.equals(o1.letter, "#")) {
            return -1;
        } else {
            return o1.pinyin.compareTo(o2.pinyin);
        }
    }
}
