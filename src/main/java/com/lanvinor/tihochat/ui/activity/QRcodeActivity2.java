package com.lanvinor.tihochat.ui.activity;

/**
 * 扫码绑定: the bind QR code holds the device's phone number and bind code. No camera decoder is in the build,
 * so the screen is the bind form, filled in by hand with what the code shows.
 */
public class QRcodeActivity2 extends BindActivity {
}
