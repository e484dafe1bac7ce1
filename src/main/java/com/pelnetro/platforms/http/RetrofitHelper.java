/*
 * Builds one shared Retrofit client on the first getInstance call and exposes ApiService requests
 * as instance methods that return rx Observables. The OkHttp client logs full bodies and keeps a
 * 50 MiB disk cache. For each request it either forces cache use when offline or adds the
 * signed-in user's token header when online. Many wrappers read user, class, teacher or school ids
 * from LoginUserBean at call time and fix paging values, so callers pass only what varies.
 * Instance methods use the static mApiService, which getInstance builds before it hands out the
 * object.
 */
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
    /**
     * Both fields are set once inside getInstance and kept static, so every wrapper method shares
     * one Retrofit and one ApiService.
     */
    private static Retrofit mRetrofit;
    private static ApiService mApiService;
    /**
     * This path is computed when the class is initialized, so BaseApplication.getInstance() must
     * already return the application before anything touches RetrofitHelper. The HTTP cache lives
     * under PATH_CACHE in the app cache directory.
     */
    public static final String PATH_DATA = BaseApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
     public static final String PATH_CACHE = PATH_DATA + "/NetCache";
//获取单例
    private static volatile RetrofitHelper mRetrofitHelper = null;

    /**
     * The constructor is private, so the only instance comes from getInstance, which first creates
     * the ApiService that every method needs.
     */
    private RetrofitHelper() {}

    /**
     * This is double-checked locking: the volatile read skips the lock after setup, and the second
     * check inside the lock stops two racing threads from building two clients.
     */
    public static RetrofitHelper getInstance(){
         if (mRetrofitHelper == null){
            synchronized (RetrofitHelper.class) {
                if (mRetrofitHelper == null) {
                    mRetrofit = createRetrofit(new Retrofit.Builder(), createOkHttpClient(new OkHttpClient.Builder()), ServerOrigin.of("http://203.0.113.40:66"));
                    mApiService = mRetrofit.create(ApiService.class);
                    // This assignment comes last because the volatile write publishes mRetrofit
                    // and mApiService, so a thread that sees a non-null instance without locking
                    // also sees the built ApiService.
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
        // The logger is added first, so as an application interceptor it sees the request before
        // the header interceptor below sets the token or cache control, and it sees the response
        // before Cache-Control is rewritten.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        File cacheFile = new File(PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, the size cap OkHttp enforces on this disk cache.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        builder.cache(cache);
        //添加请求头拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE makes OkHttp answer only from the cache, with a 504
                // response if nothing is stored. When online, the token header is added only when
                // the stored token is non-empty, so calls made before login go without it.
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
                // Connectivity is checked again after the call, so the rewritten header follows
                // the network state when the response arrives.
                if (NetWorkUtil.isNetworkConnected()) {
                    // 0 * 60 = 0 seconds, so the response is marked stale immediately while
                    // online.
                    int maxAge = 0 * 60;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();

                } else {
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, so only-if-cached with this max-stale
                    // accepts cached copies up to 28 days old.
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
        // Connects wait up to 10 s and reads and writes up to 20 s each. retryOnConnectionFailure
        // lets OkHttp retry after a connection failure.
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
        // RxJavaCallAdapterFactory lets ApiService methods return rx.Observable, and no request is
        // sent until the caller subscribes.
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
    }

    /**
     * A public static origin with a different port and an upload path, separate from the API base
     * URL given in getInstance.
     */
    public static String BaseUrl=ServerOrigin.of("http://203.0.113.40:8081/upload/");

    /**
     * 获取课件
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> PraticeList(int page,int type,String parentId) {
        // Type 1 sends the user id and parentId. Any other type goes to yxlist with the class id
        // and drops parentId. Both branches pass a fixed 10 next to the page number.
        if(type==1) {//自学作业
            return mApiService.PraticeList(LoginUserBean.getInstance().getUserInfoBean().getUserId(), 10, page, parentId);
        }else{//阅学作业
            return mApiService.yxlist(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page);
        }
    }
    /**
     * 获取我的作业课件
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> TeacherList(int page, int type,String parentId) {
        // Both branches send the same class id, user id, fixed 10, page and parentId, and only the
        // endpoint differs: 1 goes to teacherZx and anything else to teacherYx.
        if(type==1) {//自学作业
            return mApiService.teacherZx(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page, LoginUserBean.getInstance().getUserInfoBean().getUserId(),parentId);
        }else{//阅学作业
            return mApiService.teacherYx(LoginUserBean.getInstance().getUserInfoBean().getClassId(), 10, page, LoginUserBean.getInstance().getUserInfoBean().getUserId(),parentId);
        }
    }
    /**
     * 获取老师作业课件点评
     */
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> zslist() {

        // Uses the teacher and user ids of the signed-in user with the fixed arguments 200 and 1,
        // so the caller supplies no paging.
        return mApiService.zslist(LoginUserBean.getInstance().getUserInfoBean().getTeacherId(), LoginUserBean.getInstance().getUserInfoBean().getUserId(), 200, 1);
    }
    /**
     * 自学提交作业
     */
    public Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> teacherList(int page,int type) {
        // Type 1 lists by class id through teacherList. Any other value lists by user id through
        // mycommit.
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
    public Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> guidanceList(int page ,int catalogId,String type) {

        // The arguments are reordered to type, page, catalogId to match the ApiService call, and
        // no session data is added.
        return mApiService.guidanceList(type, page,catalogId);
    }


    /**
     * 笔记布局
     */
    public Observable<BaseDataBean<BaseListInfoBean<GuidanceBean>>> releaseRecord(int page ,String startTime,String endTime) {
        // A fixed 10 sits between the page and the time range, and startTime and endTime pass
        // through unchanged.
        return mApiService.releaseRecord(LoginUserBean.getInstance().getUserInfoBean().getUserId(), page,10,startTime,endTime);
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
    public Observable<BaseDataBean<BaseListInfoBean<NotesBean>>> Testlist(int page , int catalogId ) {

        // The school id comes from the signed-in user and is placed between catalogId and page.
        return mApiService.Testlist(catalogId,LoginUserBean.getInstance().getUserInfoBean().getSchoolId(),page);
    }

    public Observable<BaseDataBean<BaseListInfoBean<NoticeBean>>> getData( ) {

        // Sends the signed-in user's id with the fixed value 2.
        return mApiService.getData(LoginUserBean.getInstance().getUserInfoBean().getUserId(),2);
    }
    public Observable<DataInfo<PracticeBean>> classList() {
        // Always requests the same fixed id string, whoever is signed in.
        return mApiService.classList("120190402093757771807660");
    }
    public Observable<BaseDataBean<PersonalInfoBean>> login(String userName,String passWord) {
        // Reads nothing from LoginUserBean, so it can run before a user is stored, and the
        // interceptor omits the token header while the token is empty.
        return mApiService.login(userName,passWord);
    }

     /**
     * 获取评论列表
     *
     */
    public Observable<BaseDataBean<CommentBean>> getCommentData(int curriculumId, int page,int  type) {
        // Type 2 fetches note comments by curriculumId and page. Any other value calls getmylist
        // and adds the signed-in user's id.
        if(type==2) {//笔记评论
            return mApiService.getCommentData(curriculumId, page);
        }else{
            return mApiService.getmylist(curriculumId,page,LoginUserBean.getInstance().getUserInfoBean().getUserId());
        }
     }
    public Observable<ErrorInfo> AddNotes(String noteTitle,String noteText) {

        return mApiService.AddNotes(LoginUserBean.getInstance().getUserInfoBean().getUserId(),noteTitle,noteText);
    }

    public Observable<AddCommentInfo> addVideo(String name, String url,String coverImg) {
        return mApiService.addVideo(name,url,LoginUserBean.getInstance().getUserInfoBean().getTeacherId(), LoginUserBean.getInstance().getUserInfoBean().getUserId(),coverImg);
    }
    /**
     * 添加笔记评论
     */
    public Observable<ComentBeanResult> SendTalk(String text,String image ,int id) {

        // The call order is user id, target id, text, image, which differs from this method's
        // parameter order.
        return mApiService.addComment(LoginUserBean.getInstance().getUserInfoBean().getUserId(),id,text,image);
    }
    /**
     * 回复评论
     */
    public Observable<ComentBeanResult> addReply(String text, String parentId, int id) {
        // parentId goes last, after the user id, target id and text.
        return mApiService.addReply(LoginUserBean.getInstance().getUserInfoBean().getUserId(), id, text, parentId);
    }
    public Observable<BaseDataBean<String>> score(int id,String comment,String score ) {
        // The arguments are reordered to comment, score, id, with no user id added.
        return mApiService.score(comment,score,id);
    }

    /**
     * 上传作业
     */
    public Observable<AddCommentInfo> submitHomework(String title,String url,int id,String urlName,String content) {
        // Besides the caller's values, this fills in the user id, class id and the user's real
        // name from LoginUserBean.
        return mApiService.submitHomework(LoginUserBean.getInstance().getUserInfoBean().getUserId(), title,url,LoginUserBean.getInstance().getUserInfoBean().getClassId(), id,LoginUserBean.getInstance().getUserInfoBean().getUserRelname(),urlName,content);
    }

    /**
     * 发布作业
     */
    public Observable<AddCommentInfo> releaseWork(String overTime,String catalogName,int catalogId,String title,String content,String urlName,String url) {
        // catalogId moves to the front, and the class id is converted with Integer.valueOf before
        // sending.
        return mApiService.releaseWork(catalogId,catalogName, LoginUserBean.getInstance().getUserInfoBean().getUserId(), overTime, Integer.valueOf(LoginUserBean.getInstance().getUserInfoBean().getClassId()), title,
                 content,urlName,url);
    }

    /**
     * 修改头像
     */
    public Observable<AddCommentInfo> editIco(String userIco) {
        // This call and editName both key the change by the signed-in user's id.
        return mApiService.editIco(LoginUserBean.getInstance().getUserInfoBean().getUserId(),userIco);
    }

    /**
     * 修改昵称
     */
    public Observable<AddCommentInfo> editName(String userRealname) {
        return mApiService.editName(LoginUserBean.getInstance().getUserInfoBean().getUserId(),userRealname);
    }


    /**
     * 上传图片
     */
    public Observable<AddCommentInfo> getuploadImage(MultipartBody.Part img) {

        // The multipart part goes out exactly as the caller built it, with no user id attached.
        return mApiService.uploadImage(img);
    }

    /**
     * 视频列表
     */
    public Observable<ShixunVideoBean> getVideoList(String classId,String pageNum) {

        return mApiService.getShixunVideoList(classId,pageNum);
    }

    /**
     * 纠错
     */
    public Observable<BaseDataBean> publishError(String catalogId,String content,String userId) {

        return mApiService.publishError(catalogId,content,userId);
    }

    public Observable<ClassDetailBean> DetailData(  String id) {

        return mApiService.ClassDetail(id);
    }
    public Observable<BaseDataBean> ClassZan(  String id) {

        return mApiService.ClassZan(id);
    }
    /**
     * 云课数据
     */
    public Observable<YuyinResultBean> yuyinSearch(  String text) {

        return mApiService.yuyinSearch(text);
    }

    /**
     * 获取云存储列表
     */
    public Observable<BaseDataBean<List<CloudStorageBean>>> getCloudStorages(  String userId) {

        return mApiService.getCloudStorage(userId);
    }

    public Observable<ThreeItemBean> getThreeTree(  ) {

        return mApiService.getThreeTree( );
    }
    public Observable<BaseDataBean> addDanmu(String content, String suozaishu, String userId, String videotime ) {

        return mApiService.addDanmu( content, suozaishu, userId,videotime);
    }

    public Observable<WrongPageBean> getWrongPage(String userId,String pageNum ) {

        // Passes a fixed "10" after pageNum.
        return mApiService.getWrongPage(userId,pageNum,"10");
    }
    public Observable<TreeBean> getTreeBean(String catalogId ) {

        return mApiService.getTreeData(catalogId);
    }
    public Observable<StudentInfo> getStudentInfo(String userId ) {

        // Adds the fixed value "2" after userId.
        return mApiService.getStudentInfo(userId,"2");
    }

    public Observable<PaiHangBean> getPaiHang(String userId, String type ) {

        // Delegates to geiPaiHang with userId and type unchanged.
        return mApiService.geiPaiHang(userId,type);
    }
    public Observable<FiveItemBean> getFiveTree() {
        return mApiService.getFiveTree();
    }
    public Observable<BaseDataBean<BaseListInfoBean<PracticeBean>>> getList(String figureId) {
        // Passes figureId straight through, with no session data.
        return mApiService.getList(figureId);
    }
}
