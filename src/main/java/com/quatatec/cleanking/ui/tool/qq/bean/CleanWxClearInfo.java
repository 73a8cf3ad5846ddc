package com.quatatec.cleanking.ui.tool.qq.bean;

/** An entry of the WeChat/QQ clean table (its type and path); the table only keeps lists of them. */
public class CleanWxClearInfo {
}
