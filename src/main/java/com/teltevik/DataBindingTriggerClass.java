package com.teltevik;

/**
 * Empty type with no members; nothing in this file reads or constructs it.
 */
public class DataBindingTriggerClass {
}
