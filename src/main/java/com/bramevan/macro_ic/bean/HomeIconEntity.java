package com.bramevan.macro_ic.bean;

/**
 * EventBus event posted after the home menus changed. Carries nothing.
 */
public class HomeIconEntity {
}
