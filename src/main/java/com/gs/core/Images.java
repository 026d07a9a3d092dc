/*
 * Holds an image address string in a private field.
 */
package com.gs.core;

public class Images {

     //图片地址
    private String mUrls;


    public Images(String url){
    }
}
