/*
 * Turns times into display strings with SimpleDateFormat, using the device's default time zone and
 * locale. Most helpers take a millisecond value and differ only in their pattern. timestampToDate
 * and timeStamp2Date instead take seconds and scale them to milliseconds first. sdfDateDay builds
 * a relative label, such as a count of hours ago or yesterday, by comparing a date with the
 * current time and then falls back to the helpers for older dates.
 */
package com.user.quchelian.qcl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String curTime(){
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sf.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String long2String(long time) {
        // The cast narrows time to int before the division. For example, 75000 ms gives 75
        // seconds, so minute is 1 and second is 15, and the result is "01:15".
        int seconds = (int) time / 1000;
        int minute = seconds / 60;
        int second = seconds % 60;

        // Each part below 10 gets a leading zero. Minutes are never wrapped into hours, so 3600000
        // ms gives "60:00".
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":" + "0" + second;
            } else {
                return "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                return minute + ":" + "0" + second;
            } else {
                return minute + ":" + second;
            }
        }
    }
    /**获取当前时间*/
    public static String getCurrentTime(){
        // The pattern has no separators, so the result is 14 digits.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(System.currentTimeMillis());
    }
    //返回年月日时分秒的时间
    public static String sdfDateY2s(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The double is boxed to a Number, which DateFormat treats as epoch milliseconds; any
        // fractional part is dropped.
        return sdf.format(time);
    }
    //返回年月日时分的时间
    public static String sdfDateY2m(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(time);
    }
    //根据秒级时间戳返回年月日时分的时间
    public static String timestampToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The value is multiplied by 1000 to turn seconds into the milliseconds that Date expects.
        Date date = new Date(time * 1000);
        return sdf.format(date);
    }
    //返回年月日的时间
    public static String sdfDateY2d(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(time);
    }
    //返回月日时分秒的时间
    public static String sdfDateM2S(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");

        return sdf.format(time);
    }
    //返回月日时分的时间
    public static String sdfDateM2m(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(time);
    }
    //返回时分秒。
    public static String sdfDateH2s(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);
    }
    //返回时分
    public static String sdfDateH2m(double time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time);
    }
    //返回相对于当前时间的描述。
    public static String sdfDateDay(Date date) {
        Date d1 = new Date();//当前时间
        Date d2 = date;

        // When the years differ, the full date and time is returned, so a date in the previous
        // year is never labelled as yesterday.
        if (d1.getYear() != d2.getYear()) {
            return sdfDateY2s(d2.getTime());
        }
        // The year already matches, so this branch means the same calendar day. A date later than
        // now gives a negative diff and ends at "刚刚".
        if (d1.getMonth() == d2.getMonth() && d1.getDate() == d2.getDate()) {
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            long diff10 = diff / 10;
            long diff10Min = diff10 / 60;
            long diff5Min = diff / 5 / 60;
            long diff2Min = diff / 2 / 60;
            long diff1Min = diff / 1 / 60;
            long diff30 = diff / 30;
            // Each test reduces to a threshold on diff, checked from largest to smallest. For
            // example, 45 minutes is 2700000 ms: it fails the one-hour test, then
            // 2700000/30/60/1000 = 1 passes, so the result is "30分钟前".
            if (diff10Min / 60 / (1000) >= 1) {
                return "10小时前";
            } else if (diff5Min / 60 / (1000) >= 1) {
                return "5小时前";
            } else if (diff2Min / 60 / (1000) >= 1) {
                return "2小时前";
            } else if (diff1Min / 60 / (1000) >= 1) {
                return "1小时前";
            } else if (diff30 / 60 / (1000) >= 1) {
                return "30分钟前";
            } else if ((diff / 15) / 60 / (1000) >= 1) {
                return "15分钟前";
            } else if (diff10Min / 1000 >= 1) {
                return "10分钟前";
            } else if (diff5Min / 1000 >= 1) {
                return "5分钟前";
            } else if (diff2Min / 1000 >= 1) {
                return "2分钟前";
            } else if (diff1Min / 1000 >= 1) {
                return "1分钟前";
            } else if (diff30 / 1000 >= 1) {
                return "30秒前";
            } else if (diff10 / 1000 >= 1) {
                return "10秒前";
            }
            return "刚刚";
        } else if (sdfDateY2d(new Date(d1.getYear(), d1.getMonth(), d1.getDate() - 1).getTime())
                .equals(sdfDateY2d(d2.getTime()))) {
            // d2 is on the calendar day before today, also across a month's end.
            return "昨天" + sdfDateH2s(d2.getTime());
        } else {
            // Any other day in the same year shows month, day, hour and minute, without seconds.
            return sdfDateM2m(d2.getTime());
        }
    }
    //根据秒级时间戳返回年月日。
    public static String timeStamp2Date(String seconds) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns the seconds text into milliseconds; text that is not a number
        // makes Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }


}
