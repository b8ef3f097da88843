/*
 * Application subclass with no members; its behavior comes entirely from DallenorApplication.
 */
package com.lanvinor.tihochat.base;

import com.dallenor.app.ui.DallenorApplication;

public class TihoChatApplication extends DallenorApplication {
}
