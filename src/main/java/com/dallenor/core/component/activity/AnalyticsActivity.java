package com.dallenor.core.component.activity;

import com.vallavan.support.component.app.TmAppCompatActivity;

/**
 * <pre>
 *  Description :统计Activity基类（应用的统计没有实际上报，见AnalyticsApplication）
 * </pre>
 */
public class AnalyticsActivity extends TmAppCompatActivity {
}
