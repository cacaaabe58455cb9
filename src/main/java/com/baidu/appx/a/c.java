package com.baidu.appx.a;

/**
 * Controller of the app wall.
 */
public class c extends e {
}
