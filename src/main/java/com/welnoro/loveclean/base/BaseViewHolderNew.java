/*
 * Declares an empty public class with no fields or methods.
 */
package com.welnoro.loveclean.base;

public class BaseViewHolderNew {}
