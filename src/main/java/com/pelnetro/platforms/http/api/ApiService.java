package com.pelnetro.platforms.http.api;

import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.bean.DataInfo;
import com.pelnetro.platforms.base.bean.ErrorInfo;
import com.pelnetro.platforms.fragment.bean.NoticeBean;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.bean.ClassDetailBean;
import com.pelnetro.platforms.ui.bean.CloudStorageBean;
import com.pelnetro.platforms.ui.bean.ComentBeanResult;
import com.pelnetro.platforms.ui.bean.CommentBean;
import com.pelnetro.platforms.ui.bean.FiveItemBean;
import com.pelnetro.platforms.ui.bean.GuidanceBean;
import com.pelnetro.platforms.ui.bean.NotesBean;
import com.pelnetro.platforms.ui.bean.PaiHangBean;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;
import com.pelnetro.platforms.ui.bean.PracticeBean;
import com.pelnetro.platforms.ui.bean.ShixunVideoBean;
import com.pelnetro.platforms.ui.bean.StudentInfo;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;
import com.pelnetro.platforms.ui.bean.TreeBean;
import com.pelnetro.platforms.ui.bean.WrongPageBean;
import com.pelnetro.platforms.ui.bean.YuyinResultBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    String HOST = "http://203.0.113.10:66";         //请求
    String IMAGE_URL = "http://203.0.113.10:66/profile/upload/"; //图片域名
    String ZINX_BAR = "http://www.cloud.example/qrcode/index.html#/resourceMain?id=";

    /**
     * 登陆
     *
     * @param userName 用户名
     * @param passWord 密码
     * @return
     */
    @FormUrlEncoded
    @POST("/app/jrTeacherUser/checkLogin")
    Observable<BaseDataBean<PersonalInfoBean>> login(@Field("userName") String userName,
                                                     @Field("passWord") String passWord);

    /**
     * 消息分页接口
     *
     * @param userId 用户id
     * @param pageSize 页数
     * @return
     */
    @GET("/app/jrNotice/list")
    Observable<BaseDataBean<BaseListInfoBean<NoticeBean>>> getData(@Query("userId") String userId,
                                                                   @Query("count") int pageSize);

    /**
     * 获取教学引导列表
     *
     * @param type      文件类型
     * @param pageNum   页码
     * @param catalogId
     * @return
     */
    @GET("/app/jrResources/list")
    Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> guidanceList(@Query("type") String type,
                                                                          @Query("pageNum") int pageNum,
                                                                          @Query("rCatalogid") int catalogId);

    /**
     * 获取目录教学列表数据
     *
     * @param userId
     * @return
     */
    @GET("/app/jrTeacherUser/classList")
    Observable<DataInfo<PracticeBean>> classList(@Query("userId") String userId);


    /**
     * 获取题库测验,考试答题列表
     *
     * @param id
     * @return
     */
    @GET("/app/jrPaper/list")
    Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> Testlist(@Query("catalogId") int id,
                                                                   @Query("schoolId") int schoolId,
                                                                   @Query("pageNum") int pageNum);

    /**
     * 计算页面判题接口
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("/app/jrwrongbook/judge")
    Observable<WrongPageBean> getWrongPage(@Query("djUserid") String userId,
                                           @Query("pageNum") String pageNum,
                                           @Query("pageSize") String pageSize);

    /**
     * 获取目录树型结构数据
     *
     * @param id
     * @return
     */
    @POST("/app/jrSummary/list")
    Observable<TreeBean> getTreeData(@Query("catalogId") String id);

    /**
     * 进入教学子目录接口
     *
     * @param id
     * @return
     */
    @GET("/app/jrCatalog/selectListByGrandId")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> getList(@Query("id") String id);

    /**
     * 获取云存储内容
     *
     * @param userId
     * @return
     */
    @GET("/app/jrResourceLibrary/list")
    Observable<BaseDataBean<List<CloudStorageBean>>> getCloudStorage(@Query("userId") String userId);

    /**
     * 学生实训课程添加评论及回复
     *
     * @param plCreateuser
     * @param plCurriculumid
     * @param plText
     * @param plImage
     * @return
     */
    @POST("/app/jrComments/add")
    Observable<AddCommentInfo> addConment(@Query("plCreateuser") String plCreateuser,
                                          @Query("plCurriculumid") int plCurriculumid,
                                          @Query("plText") String plText,
                                          @Query("plImage") String plImage);

    /**
     * 发布教学视频
     *
     * @param vName
     * @param vUrl
     * @param vClassid
     * @param vCreateuser
     * @param vCoverimg
     * @return
     */
    @POST("/app/sxVideoRecording/add")
    Observable<AddCommentInfo> addVideo(@Query("vName") String vName,
                                        @Query("vUrl") String vUrl,
                                        @Query("vClassid") int vClassid,
                                        @Query("vCreateuser") String vCreateuser,
                                        @Query("vCoverimg") String vCoverimg);

    /**
     * 测验添加评论及回复接口
     *
     * @param plCreateuser
     * @param plCurriculumid
     * @param plText
     * @param plImage
     * @return
     */
    @POST("/app/jrComments/add")
    Observable<ComentBeanResult> addComment(@Query("plCreateuser") String plCreateuser,
                                            @Query("plCurriculumid") int plCurriculumid,
                                            @Query("plText") String plText,
                                            @Query("plImage") String plImage);

    /**
     * 回复评论   parentId 被回复的评论id
     */
    @POST("/app/jrComments/add")
    Observable<ComentBeanResult> addReply(@Query("plCreateuser") String userId,
                                          @Query("plCurriculumid") int id,
                                          @Query("plText") String text,
                                          @Query("parentId") String parentId);


    /**
     * 发布纠错内容
     *
     * @param catalogId
     * @param content
     * @param userId
     * @return
     */
    @POST("/app/jrErrorCorrection/add")
    Observable<BaseDataBean> publishError(@Query("catalogId") String catalogId,
                                          @Query("content") String content,
                                          @Query("userId") String userId);

    /**
     * 添加弹幕
     *
     * @param content
     * @param id
     * @param userId
     * @param showTime
     * @return
     */
    @GET("/app/jrBulletScreen/add")
    Observable<BaseDataBean> addDanmu(@Query("content") String content,
                                      @Query("catalogId") String id,
                                      @Query("userId") String userId,
                                      @Query("showTime") String showTime);

    /**
     * 学生服务获取5中样式数据
     *
     * @return
     */
    @GET("/app/jrCatalogMenuFive/list")
    Observable<FiveItemBean> getFiveTree();

    /**
     * 学生服务获取3中样式数据
     *
     * @return
     */
    @GET("/app/jrCatalogMenu/list")
    Observable<ThreeItemBean> getThreeTree();

    /**
     * 获取教师教学之教学课程
     * <p>
     * parentId 章父级id  pageNum 第几页  pageSize 条数  userId 教师id
     *
     * @param parentId
     * @param pageSize
     * @param pageNum
     * @param userId
     * @return
     */
    @GET("/app/jrClassCatalogTRelation/zslist")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> teacherZx(@Query("classId") String classId,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("pageNum") int pageNum,
                                                                       @Query("teacherId") String userId,
                                                                       @Query("parentId") String parentId);

    /**
     * 获取教师教学之教学课程
     * <p>
     * parentId 章父级id  pageNum 第几页  pageSize 条数  userId 教师id
     *
     * @param parentId
     * @param pageSize
     * @param pageNum
     * @param userId
     * @return
     */
    @GET("/app/jrClassCatalogTRelation/yslist")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> teacherYx(@Query("classId") String classId,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("pageNum") int pageNum,
                                                                       @Query("teacherId") String userId,
                                                                       @Query("parentId") String parentId);


    /**
     * 课程状态   classId  班级id   pageNum  第几页  pageSize 条数
     *
     * @param classId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("/app/jrClassCatalogRelation/yxlist")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> yxlist(@Query("classId") String classId,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageNum") int pageNum);

    /**
     * 课程状态之在修接口   userId 用户id   parentId 目录id
     */
    @GET("/app/jrClassCatalogRelation/zxlist")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> PraticeList(@Query("userId") String userId,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("parentId") String parentId);

    /**
     * 课程状态之在学接口
     * classId 班级id  teacherId 老师id
     *
     * @param classId
     * @param userId
     * @return
     */
    @GET("/app/jrClassCatalogTRelation/zslist")
    Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> zslist(@Query("classId") int classId,
                                                                    @Query("teacherId") String userId,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("pageNum") int pageNum);

    /**
     * 获取评论列表
     *
     * @param curriculumId
     * @param pageNum
     * @return
     */
    @GET("/app/jrComments/list")
    Observable<BaseDataBean<CommentBean>> getCommentData(@Query("plCurriculumId") int curriculumId,
                                                         @Query("pageNum") int pageNum);

    /**
     * 获取我的评论列表
     *
     * @param curriculumId
     * @param pageNum
     * @return
     */
    @GET("/app/jrComments/myList")
    Observable<BaseDataBean<CommentBean>> getmylist(@Query("plCurriculumId") int curriculumId,
                                                    @Query("pageNum") int pageNum,
                                                    @Query("CreateuserId") String userId);

    /**
     * 点赞接口
     *
     * @return
     */
    @GET("/app/sxVideoRecording/selectThumbs")
    Observable<BaseDataBean> ClassZan(@Query("id") String id);

    /**
     * 添加笔记
     *
     * @param userId     用户id
     * @param noteTitle  笔记标题
     * @param noteText   笔记
     * @return
     */
    @POST("/app/sxNote/add")
    Observable<ErrorInfo> AddNotes(@Query("userId") String userId,
                                   @Query("noteTitle") String noteTitle,
                                   @Query("noteText") String noteText);

    /**
     * 搜索接口
     *
     * @param text
     * @return
     */
    @GET("/app/sxVideoRecording/findByWords")
    Observable<YuyinResultBean> yuyinSearch(@Query("text") String text);

    /**
     * 教学笔记页面
     *
     * @return
     */
    @GET("/app/sxNote/list")
    Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> getNotesList(@Query("userId") String userId,
                                                                       @Query("pageNum") int pageNum);

    /**
     * 获取实训视频接口
     *
     * @param vClassid 课程id
     * @param pageNum  页码
     * @return
     */
    @GET("/app/sxVideoRecording/list")
    Observable<ShixunVideoBean> getShixunVideoList(@Query("vClassid") String vClassid,
                                                   @Query("pageNum") String pageNum);

    /**
     * 视频播放量
     *
     * @param id 课程id
     * @return
     */
    @GET("/app/sxVideoRecording/details")
    Observable<ClassDetailBean> ClassDetail(@Query("id") String id);

    /**
     * 单个图片上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/fileupload/filesupload")
    Observable<AddCommentInfo> uploadImage(@Part MultipartBody.Part file);

    /**
     * 修改名字
     *
     * @param userId
     * @param userRealname
     * @return
     */
    @POST("/applogin/jrStudentUser/edit")
    Observable<AddCommentInfo> editName(@Query("userId") String userId,
                                        @Query("userRelname") String userRealname);

    /**
     * 修改头像
     *
     * @param userId
     * @param userIco
     * @return
     */
    @POST("/applogin/jrStudentUser/edit")
    Observable<AddCommentInfo> editIco(@Query("userId") String userId,
                                       @Query("userIco") String userIco);
    /**
     * 获取课堂排行数据
     *
     * @param userId
     * @param type
     * @return
     */
    @GET("/app/RankingList/list")
    Observable<PaiHangBean> geiPaiHang(@Query("userId") String userId,
                                       @Query("type") String type);

    /**
     * 获取学生信息接口
     *
     * @param userId 用户id
     * @param type   1、代表教师 2、学生
     * @return
     */
    @GET("/app/TSUser/selectOneByTwoParameter")
    Observable<StudentInfo> getStudentInfo(@Query("userId") String userId,
                                           @Query("type") String type);

    /**
     * 发布作业
     *
     * @param catalogId
     * @param catalogName
     * @param userId
     * @param overTime
     * @param classId
     * @param title
     * @param content
     * @param urlName
     * @param url
     * @return
     */
    @POST("/app/sxTeacherWork/releaseWork")
    Observable<AddCommentInfo>releaseWork(@Query("catalogId") int catalogId,
                                          @Query("catalogName") String catalogName,
                                          @Query("userId") String userId,
                                          @Query("overTime") String overTime,
                                          @Query("classId") int classId,
                                          @Query("title") String title,
                                          @Query("content") String content,
                                          @Query("urlName") String urlName,
                                          @Query("url") String url);

    /**
     * 作业列表接口
     *
     * @param classId  课程id
     * @param pageSize 条数
     * @param pageNum  页码
     * @return
     */
    @GET("/app/sxStudentWork/list")
    Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> teacherList(@Query("classId") String classId,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("pageNum") int pageNum);

    /**
     * 教师评分
     *
     * @param comment 评论
     * @param score   评分
     * @return
     */
    @POST("/app/sxTeacherWork/score")
    Observable<BaseDataBean<String>> score(@Query("teacheromment") String comment,
                                           @Query("fraction") String score,
                                           @Query("id") int id);

    /**
     * 查看作业接口
     *
     * @param id 作业id
     * @return
     */
    @GET("/app/sxTeacherWork/lookWork")
    Observable<BaseDataBean<NotesBean>> lookWork(@Query("id") int id);

    /**
     * 作业详情
     *
     * @param id 作业id
     * @return
     */
    @GET("/app/sxStudentWork/teacherJobDetails")
    Observable<BaseDataBean<NotesBean>> selectOne(@Query("id") int id);

    /**
     * 获取班级全部学生列表
     *
     * @param id 班级id
     * @return
     */
    @GET("/app/sxTeacherWork/studentList")
    Observable<DataInfo<NoticeBean>> studentList(@Query("id") int id);

    /**
     * 获取发布作业记录列表接口
     *
     * @param userId    用户id
     * @param pageNum   页码
     * @param pageSize  条数
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @GET("/app/sxTeacherWork/releaseRecord")
    Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> releaseRecord(@Query("userId") String userId,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("startTime") String startTime,
                                                                           @Query("endTime") String endTime);

    /**
     * 提交作业
     *
     * @param userId
     * @param title
     * @param url
     * @param classId
     * @param tworkId
     * @param userName
     * @param urlName
     * @param content
     * @return
     */
    @POST("/app/sxStudentWork/submitHomework")
    Observable<AddCommentInfo>submitHomework(@Query("userId") String userId,
                                             @Query("title") String title,
                                             @Query("url") String url,
                                             @Query("classId") String classId,
                                             @Query("tworkId") int tworkId,
                                             @Query("userName") String userName,
                                             @Query("urlName") String urlName,
                                             @Query("content") String content);

    /**
     * 作业提交记录
     *
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    @GET("/app/sxStudentWork/commit")
    Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> mycommit(@Query("userId") String userId,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("pageNum") int pageNum);

}
