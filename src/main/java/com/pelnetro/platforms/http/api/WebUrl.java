/*
 * Collects the web page addresses the app opens, each built by appending a fixed path to HOST.
 */
package com.pelnetro.platforms.http.api;

import com.pelnetro.platforms.http.ServerOrigin;

public class WebUrl {

    private static String LOCAL_HOST = "http://192.168.3.47:8088";
    private static String SERVER_HOST = ServerOrigin.of("http://203.0.113.20");
    /**
     * Each URL below is concatenated once when the class initializes, so they all use whatever
     * HOST holds at that moment; assigning HOST later does not change them.
     */
    private static String HOST = SERVER_HOST;

    public static String MessageDetails=HOST+"/website/center/messageDetails";//消息列表详情
    public static String HotList=HOST + "/website/Hot/hotList";//热点列表详情
    public static String TestList=HOST + "/website/Test/testList";//考试列表详情
    public static String MessageList=HOST + "/website/center/messageList";//消息列表
    public static String Report=HOST + "/website/Presentation/Report";//提交报告,
    public static String Timetable=HOST + "/website/more/Timetable";//课程表
    public static String Answer=HOST + "/website/Test/answer";//提交答案接口
    public static String ChangePassWord=HOST + "/website/changePassWord";//修改密码
    public static String Share=HOST + "/website/enjory";//享见
    public static String BigCloud=HOST + "/website/bigData";//大云


}
