package com.pelnetro.platforms.http;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.pelnetro.platforms.base.BaseApplication;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.bean.DataInfo;
import com.pelnetro.platforms.base.bean.ErrorInfo;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.NetWorkUtil;
import com.pelnetro.platforms.fragment.bean.NoticeBean;
import com.pelnetro.platforms.http.api.ApiService;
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

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * 网络请求（单例模式）
 *
 */
public class RetrofitHelper {
    private static Retrofit mRetrofit;
    private static ApiService mApiService;
    public static final String PATH_DATA = BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
     public static final String PATH_CACHE = PATH_DATA + "/NetCache";
//获取单例
    private static volatile RetrofitHelper mRetrofitHelper = null;

    private RetrofitHelper() {}

    public static RetrofitHelper getInstance(){
         if (mRetrofitHelper == null){
            synchronized (RetrofitHelper.class) {
                if (mRetrofitHelper == null) {
                    mRetrofit = createRetrofit(new Retrofit.Builder(), createOkHttpClient(new OkHttpClient.Builder()), ServerOrigin.of("http://203.0.113.40:66"));
                    mApiService = mRetrofit.create(ApiService.class);
                    mRetrofitHelper = new RetrofitHelper();
                }
             }
        }
        return mRetrofitHelper;
    }
    /**
     * 创建OkHttpClient
     *
     * @param builder
     */
    private static OkHttpClient createOkHttpClient(OkHttpClient.Builder builder) {
        //设置日志
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        File cacheFile = new File(PATH_CACHE);
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        builder.cache(cache);
        //添加请求头拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!NetWorkUtil.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                } else {
                    if(!TextUtils.isEmpty(LoginUserBean.getInstance().getToken())){
                        request = request.newBuilder().header("token", LoginUserBean.getInstance().getToken()).build();
                    }
                }
                Response response = null;
                if(request!=null) {
                    response = chain.proceed(request);
                }
                if (NetWorkUtil.isNetworkConnected()) {
                    int maxAge = 0 * 60;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();

                } else {
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        });
        //设置参数
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
    /**
     * 创建Retrofit
     *
     * @param builder
     * @param client
     */
    private static Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
    }

    public static String BaseUrl=ServerOrigin.of("http://203.0.113.40:8081/upload/");

    /**
     * 获取课件
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> PraticeList(int page,int type,String keywork) {
        if(type==1) {//自学作业
            return mApiService.PraticeList(LoginUserBean.getInstance().getUserInfoBean().getUserId(), 10, page, keywork);
        }else{//阅学作业
            return mApiService.yxlist(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page);
        }
    }
    /**
     * 获取我的作业课件
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> TeacherList(int page, int type,String keywork) {
        if(type==1) {//自学作业
            return mApiService.teacherZx(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page, LoginUserBean.getInstance().getUserInfoBean().getUserId(),keywork);
        }else{//阅学作业
            return mApiService.teacherYx(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page, LoginUserBean.getInstance().getUserInfoBean().getUserId(),keywork);
        }
    }
    /**
     * 获取老师作业课件点评
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> zslist() {

        return mApiService.zslist(LoginUserBean.getInstance().getUserInfoBean().getTeacherId(), LoginUserBean.getInstance().getUserInfoBean().getUserId(), 200, 1);
    }
    /**
     * 自学提交作业
     */
    public Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> teacherList(int page,int type) {
        if(type==1){//自学
            return mApiService.teacherList(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page);
        }else {//阅学
            return mApiService.mycommit(LoginUserBean.getInstance().getUserInfoBean().getUserId(), 10, page);
        }
    }
    /**
     * 获取笔记列表
     */
    public Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> getNotesList(int page ) {

        return mApiService.getNotesList(LoginUserBean.getInstance().getUserInfoBean().getUserId(), page);
    }
    /**
     * 获取选课列表
     */
    public Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> guidanceList(int page ,int ation,String keywork) {

        return mApiService.guidanceList(keywork, page,ation);
    }


    /**
     * 笔记布局
     */
    public Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> releaseRecord(int page ,String ation,String name) {
        return mApiService.releaseRecord(LoginUserBean.getInstance().getUserInfoBean().getUserId(), page,10,ation,name);
    }

    public Observable<DataInfo<NoticeBean>> studentList(int classId) {
        return mApiService.studentList(classId);
    }

    public Observable<BaseDataBean<NotesBean>> selectOne(int id ) {

        return mApiService.selectOne(id);
    }

    public Observable<BaseDataBean<NotesBean>> lookWork(int id ) {

        return mApiService.lookWork(id);
    }
    public Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> Testlist(int page , int type ) {

        return mApiService.Testlist(type,LoginUserBean.getInstance().getUserInfoBean().getSchoolId(),page);
    }

    public Observable<BaseDataBean<BaseListInfoBean<NoticeBean>>> getData( ) {

        return mApiService.getData(LoginUserBean.getInstance().getUserInfoBean().getUserId(),2);
    }
    public Observable<DataInfo<PracticeBean>> classList() {
        return mApiService.classList("120190402093757771807660");
    }
    public Observable<BaseDataBean<PersonalInfoBean>> login(String string1,String string2) {
        return mApiService.login(string1,string2);
    }

     /**
     * 获取评论列表
     *
     */
    public Observable<BaseDataBean<CommentBean>> getCommentData(int page, int start,int  type) {
        if(type==2) {//笔记评论
            return mApiService.getCommentData(page, start);
        }else{
            return mApiService.getmylist(page,start,LoginUserBean.getInstance().getUserInfoBean().getUserId());
        }
     }
    public Observable<ErrorInfo> AddNotes(String string,String string4) {

        return mApiService.AddNotes(LoginUserBean.getInstance().getUserInfoBean().getUserId(),string,string4);
    }

    public Observable<AddCommentInfo> addVideo(String string1, String string2,String string3) {
        return mApiService.addVideo(string1,string2,LoginUserBean.getInstance().getUserInfoBean().getTeacherId(), LoginUserBean.getInstance().getUserInfoBean().getUserId(),string3);
    }
    /**
     * 添加笔记评论
     */
    public Observable<ComentBeanResult> SendTalk(String string1,String type ,int id) {

        return mApiService.addComment(LoginUserBean.getInstance().getUserInfoBean().getUserId(),id,string1,type);
    }
    /**
     * 回复评论
     */
    public Observable<ComentBeanResult> addReply(String string1, String parentId, int id) {
        return mApiService.addReply(LoginUserBean.getInstance().getUserInfoBean().getUserId(), id, string1, parentId);
    }
    public Observable<BaseDataBean<String>> score(int id,String str1,String str2 ) {
        return mApiService.score(str1,str2,id);
    }

    /**
     * 上传作业
     */
    public Observable<AddCommentInfo> submitHomework(String string1,String string2,int id,String time,String end) {
        return mApiService.submitHomework(LoginUserBean.getInstance().getUserInfoBean().getUserId(), string1,string2,LoginUserBean.getInstance().getUserInfoBean().getClassId(), id,LoginUserBean.getInstance().getUserInfoBean().getUserRelname(),time,end);
    }

    /**
     * 发布作业
     */
    public Observable<AddCommentInfo> releaseWork(String string1,String string2,int string3,String string4,String string5,String string6,String string7) {
        return mApiService.releaseWork(string3,string2, LoginUserBean.getInstance().getUserInfoBean().getUserId(), string1, Integer.valueOf(LoginUserBean.getInstance().getUserInfoBean().getClassId()), string4,
                 string5,string6,string7);
    }

    /**
     * 修改头像
     */
    public Observable<AddCommentInfo> editIco(String string) {
        return mApiService.editIco(LoginUserBean.getInstance().getUserInfoBean().getUserId(),string);
    }

    /**
     * 修改昵称
     */
    public Observable<AddCommentInfo> editName(String string) {
        return mApiService.editName(LoginUserBean.getInstance().getUserInfoBean().getUserId(),string);
    }


    /**
     * 上传图片
     */
    public Observable<AddCommentInfo> getuploadImage(MultipartBody.Part img) {

        return mApiService.uploadImage(img);
    }

    /**
     * 视频列表
     */
    public Observable<ShixunVideoBean> getVideoList(String type,String orderStr) {

        return mApiService.getShixunVideoList(type,orderStr);
    }

    /**
     * 纠错
     */
    public Observable<BaseDataBean> publishError(String token,String body,String flaw) {

        return mApiService.publishError(token,body,flaw);
    }

    public Observable<ClassDetailBean> DetailData(  String str) {

        return mApiService.ClassDetail(str);
    }
    public Observable<BaseDataBean> ClassZan(  String str) {

        return mApiService.ClassZan(str);
    }
    /**
     * 云课数据
     */
    public Observable<YuyinResultBean> yuyinSearch(  String str) {

        return mApiService.yuyinSearch(str);
    }

    /**
     * 获取云存储列表
     */
    public Observable<BaseDataBean<List<CloudStorageBean>>> getCloudStorages(  String string) {

        return mApiService.getCloudStorage(string);
    }

    public Observable<ThreeItemBean> getThreeTree(  ) {

        return mApiService.getThreeTree( );
    }
    public Observable<BaseDataBean> addDanmu(String pageNo, String suozaishu, String yxVideoId, String videotime ) {

        return mApiService.addDanmu( pageNo, suozaishu, yxVideoId,videotime);
    }

    public Observable<WrongPageBean> getWrongPage(String id,String str1 ) {

        return mApiService.getWrongPage(id,str1,"10");
    }
    public Observable<TreeBean> getTreeBean(String str1 ) {

        return mApiService.getTreeData(str1);
    }
    public Observable<StudentInfo> getStudentInfo(String str1 ) {

        return mApiService.getStudentInfo(str1,"2");
    }

    public Observable<PaiHangBean> getPaiHang(String str1, String str2 ) {

        return mApiService.geiPaiHang(str1,str2);
    }
    public Observable<FiveItemBean> getFiveTree() {
        return mApiService.getFiveTree();
    }
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> getList(String figureId) {
        return mApiService.getList(figureId);
    }
}
