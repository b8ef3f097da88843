/*
 * Splits a URL at its question mark into a page part and a query part, and parses the query into a
 * key-value map; URLRequest gets the query text from the private TruncateUrlPage.
 */
package com.lanvinor.tihochat.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求相关 <li>URLPage 请求的相对路径 <li>URLRequest 请求的参数
 */
public class CRequest {
    /*
     * 请求的相对路径
     */
    public static String UrlPage(String strURL) {
        String strPage = null;

        String[] arrSplit = null;

        strURL = strURL.trim().toLowerCase();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 0) {
            if (arrSplit.length > 1) {
                if (arrSplit[0] != null) {
                    strPage = arrSplit[0];
                }
            }
        }

        return strPage;
    }

    /*
     * 截取URL中的参数
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;

        String[] arrSplit = null;

        strURL = strURL.trim();

        // Unlike UrlPage, case is kept here; with several question marks only the text between the
        // first two is returned.
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }

    /*
     * 请求的参数
     */
    public static Map<String, String> URLRequest(String URL) {

        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        // 每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Duplicate keys keep the last value; "a=1=2" maps a to "1", "a=" has one element
            // because split drops trailing empties, and empty pairs from "&&" fail the isEmpty
            // check below.
            arrSplitEqual = strSplit.split("[=]");
            // 解析出键值
            if (arrSplitEqual.length > 1) {
                // 正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    // 只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

}
