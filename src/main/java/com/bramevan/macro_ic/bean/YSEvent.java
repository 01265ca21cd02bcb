/*
 * Empty class with no fields or methods; any use depends only on its type.
 */
package com.bramevan.macro_ic.bean;

public class YSEvent {
}
