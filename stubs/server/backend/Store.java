// Back-end replacement: a stand-in for the app's server, written from the app's calls (ApiService).
// This file: the in-memory state loaded from seed.json and the answer of every API endpoint.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each array in seed.json as a mutable list of JSON rows keyed by table name, and answers
 * each API path by filtering, sorting, paging and reshaping those rows. Non-array seed entries
 * such as fiveTree, threeTree and summaries are read straight from the seed. Most answers are deep
 * copies decorated with derived fields, but several endpoints change stored rows in place (video
 * counters, user edits, submissions, passwords), so later calls see those changes. New rows draw
 * ids from one counter; replies are built by ok with code "200" and data, or by fail with code
 * "500" and a message.
 */
final class Store {
    private static final Gson GSON = new Gson();
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /**
     * Shared by add and by comment creation, so the first new row gets 1001.
     */
    private int nextId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            // Only array entries become tables, and each of their elements must be an object, or
            // getAsJsonObject throws.
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
            tables.put(e.getKey(), l);
        }
    }

    // ---- helpers ----

    List<JsonObject> t(String name) {
        // Creates an empty table on first use, so queries against a table the seed lacks see no
        // rows instead of null, and rows added to it persist.
        List<JsonObject> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<>());
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        // Null for a missing object, a missing key or a JSON null; numbers come back in their
        // string form, so an id of 1001 reads as "1001".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Missing or non-integer values read as 0, e.g. "12.5" fails Long.parseLong and gives 0.
     */
    static long n(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v == null ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An absent key or an unparseable value gives def; surrounding spaces are trimmed first, so "
     * 3" gives 3.
     */
    static int num(Map<String, String> q, String k, int def) {
        try {
            return q.containsKey(k) ? Integer.parseInt(q.get(k).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * First row whose value at key, read as a string, equals val; a null val finds nothing.
     */
    JsonObject find(String table, String key, String val) {
        if (val != null) for (JsonObject o : t(table)) if (val.equals(s(o, key))) return o;
        return null;
    }

    /**
     * Unlike find, a null val matches every row; the result is a new list, so sorting it leaves
     * the table's order alone.
     */
    List<JsonObject> where(String table, String key, String val) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : t(table)) if (val == null || val.equals(s(o, key))) l.add(o);
        return l;
    }

    /**
     * Tokens are derived from the user id alone, so userByToken only has to scan the users and
     * compare.
     */
    static String token(JsonObject user) {
        return "tk-" + s(user, "userId");
    }

    JsonObject userByToken(String tok) {
        if (tok != null) for (JsonObject u : t("users")) if (tok.equals(token(u))) return u;
        return null;
    }

    /**
     * Fills in id and createTime only when the row lacks them; e.g. the first call on a fresh
     * store assigns id 1001.
     */
    private JsonObject add(String table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", ++nextId);
        if (!o.has("createTime")) o.addProperty("createTime", System.currentTimeMillis());
        t(table).add(o);
        return o;
    }

    /**
     * Takes alternating keys and values; a null value becomes JSON null, which s then reads back
     * as null (replies depend on this for parentId).
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(Object data) {
        JsonObject o = obj("code", "200", "msg", "操作成功", "message", "操作成功");
        // A JsonElement is used as it is, anything else is serialized, e.g. ok(1001) gives
        // "data":1001.
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(String msg) {
        // Failures carry no data key.
        return obj("code", "500", "msg", msg, "message", msg);
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("list", rows);
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> l, final String key) {
        // Sorts in place in descending order of the key read as a number; rows missing the key
        // count as 0 and end up last, and List.sort keeps ties in their order. Also used to rank
        // by userScore.
        l.sort(Comparator.comparingLong((JsonObject o) -> -n(o, key)));
        return l;
    }

    /** One page (pageNum from 1, pageSize or 10 rows), each row made by f. */
    private static JsonArray page(List<JsonObject> l, Map<String, String> q, java.util.function.Function<JsonObject, JsonObject> f) {
        // pageNum starts at 1 and pageSize defaults to 10, both clamped to at least 1; pageNum 3
        // with pageSize 10 takes rows 20 to 29, and a page past the end is empty.
        int size = Math.max(1, num(q, "pageSize", 10)), from = (Math.max(1, num(q, "pageNum", 1)) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = from; i < l.size() && i < from + size; i++) a.add(f.apply(l.get(i)));
        return a;
    }

    static String day(long ms, String pattern) {
        // Formats in the JVM's default time zone.
        return new SimpleDateFormat(pattern).format(ms);
    }

    private static Long parseTime(String v) {
        // Patterns are tried from longest to shortest, and each only when the text has exactly its
        // length, so a 16-character value is parsed only as yyyy-MM-dd HH:mm.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(p);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            f.setLenient(false);
            try {
                if (v != null && v.length() == p.length()) return f.parse(v).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static boolean sameCount(String url, String names) {
        // With no url there is nothing to check; otherwise names must be given with the same
        // number of comma-separated parts, so "a,b" with "x,y" passes and with "x" fails.
        // String.split drops trailing empty parts, so "a,b," counts as 2.
        return url == null || names != null && url.split(",").length == names.split(",").length;
    }

    private JsonObject classOf(String classId) {
        return find("classes", "classId", classId);
    }

    // ---- rows ----

    private JsonObject person(JsonObject u) {
        // The login payload: the token, the class's name and department looked up through the
        // user's classId (null when the class is unknown), plus the user fields listed below.
        JsonObject p = obj("token", token(u), "schoolId", n(u, "schoolId"), "teacherId", n(u, "teacherId"),
                "className", s(classOf(s(u, "classId")), "className"), "deptName", s(classOf(s(u, "classId")), "deptName"));
        for (String k : new String[]{"userId", "userName", "classId", "teacherStudent", "userIco", "userPhone", "userRelname", "huanxinCode"})
            p.addProperty(k, s(u, k));
        return p;
    }

    /**
     * The row shape shared by course rows; id is passed separately because relRow uses the
     * relation's id and selectListByGrandId the catalog's.
     */
    private JsonObject practice(JsonObject c, String classId, int id) {
        return obj("id", id, "catalogId", n(c, "id"), "classId", classId, "className", s(classOf(classId), "className"),
                "catalogIco", s(c, "ico"), "name", s(c, "name"));
    }

    private JsonObject relRow(JsonObject r) {
        return practice(find("catalogs", "id", s(r, "catalogId")), s(r, "classId"), (int) n(r, "id"));
    }

    /** Class-catalog relations of a kind (1 in progress, 2 completed), filtered by the teacher, class and tree leaf given. */
    private List<JsonObject> relations(String teacher, String classId, int state, String leaf) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : t("relations")) {
            JsonObject c = find("catalogs", "id", s(r, "catalogId"));
            if ((state == 0 || n(r, "state") == state) && (classId == null || classId.equals(s(r, "classId")))
                    && (teacher == null || teacher.equals(s(classOf(s(r, "classId")), "teacher")))
                    && (leaf == null || leaf.equals(s(c, "leaf")))) l.add(r);
        }
        return l;
    }

    private JsonObject comment(JsonObject c) {
        // Adds the author's real name and icon to a copy; both are null when the author is not
        // among the users.
        JsonObject o = c.deepCopy();
        JsonObject u = find("users", "userId", s(c, "plCreateuser"));
        o.addProperty("userName", s(u, "userRelname"));
        o.addProperty("userIco", s(u, "userIco"));
        return o;
    }

    private JsonObject video(JsonObject v) {
        JsonObject o = v.deepCopy();
        // Copies the stored lowercase keys to the mixed-case names, e.g. "Name" copies vname into
        // vName.
        for (String k : new String[]{"Name", "Url", "Coverimg", "Classid", "Createuser"}) o.add("v" + k, v.get("v" + k.toLowerCase()));
        return o;
    }

    private JsonObject work(JsonObject w) {
        JsonObject o = w.deepCopy();
        long over = n(w, "overTime");
        // The deadline takes createTime's place, and overTime turns into formatted text.
        o.addProperty("createTime", over);
        o.addProperty("overTime", day(over, "yyyy-MM-dd HH:mm"));
        o.addProperty("className", s(classOf(s(w, "classId")), "className"));
        // Status is "1" until the deadline passes, then "2".
        o.addProperty("status", over >= System.currentTimeMillis() ? "1" : "2");
        o.addProperty("workName", s(w, "title"));
        // count and amount both give the number of submissions for this work.
        o.addProperty("count", where("submissions", "tworkId", s(w, "id")).size());
        o.addProperty("amount", where("submissions", "tworkId", s(w, "id")).size());
        o.addProperty("fraction", "");
        o.addProperty("teacheromment", "");
        return o;
    }

    private JsonObject submission(JsonObject sub) {
        // The work's title and catalogName are null when the referenced work is gone.
        JsonObject o = sub.deepCopy(), w = find("works", "id", s(sub, "tworkId"));
        o.addProperty("workName", s(w, "title"));
        o.addProperty("catalogName", s(w, "catalogName"));
        return o;
    }

    // ---- endpoints ----

    /** The answer to an API call, or null for an unknown path. me (the token's user) stands in for an absent userId. */
    JsonObject answer(String path, Map<String, String> q, JsonObject me) {
        // A userId parameter always wins over the token: if it names no user, user is null even
        // with a valid token.
        JsonObject user = q.get("userId") == null ? me : find("users", "userId", q.get("userId"));
        switch (path) {
            case "/app/jrTeacherUser/checkLogin": {
                String name = q.get("userName"), pw = q.get("passWord");
                if (name == null || pw == null) return fail("请输入账号和密码");
                for (JsonObject u : t("users"))
                    if ((name.equals(s(u, "userName")) || name.equals(s(u, "userPhone"))) && pw.equals(s(u, "passWord"))) return ok(person(u));
                return fail("账号或密码错误");
            }
            case "/app/jrNotice/list": {
                List<JsonObject> l = user == null ? new ArrayList<JsonObject>() : newest(where("notices", "classId", s(user, "classId")), "tzCreatetime");
                JsonArray a = new JsonArray();
                // count caps the number of notices (10 by default), taken from newest tzCreatetime
                // down.
                for (int i = 0; i < l.size() && i < num(q, "count", 10); i++) {
                    JsonObject o = l.get(i).deepCopy();
                    o.addProperty("tzId", s(o, "id"));
                    o.addProperty("tzStatus", "1");
                    o.addProperty("delFlag", "0");
                    o.addProperty("fraction", "");
                    o.addProperty("teacheromment", "");
                    a.add(o);
                }
                return ok(list(a));
            }
            case "/app/jrResources/list": {
                List<JsonObject> l = new ArrayList<>();
                // An absent rCatalogid lists resources of every catalog; type, when given, must
                // match exactly.
                for (JsonObject r : where("resources", "rCatalogid", q.get("rCatalogid")))
                    if (q.get("type") == null || q.get("type").equals(s(r, "type"))) l.add(r);
                return ok(list(page(newest(l, "createTime"), q, r -> {
                    JsonObject o = r.deepCopy();
                    o.addProperty("catalogName", s(find("catalogs", "id", s(r, "rCatalogid")), "name"));
                    o.addProperty("rUploadtime", day(n(r, "createTime"), "yyyy-MM-dd HH:mm"));
                    return o;
                })));
            }
            case "/app/jrTeacherUser/classList": {
                JsonArray a = new JsonArray();
                // A teacher (teacherStudent "1") gets the relations of every class they teach,
                // anyone else those of their own class; both states are included.
                if (user != null) for (JsonObject r : "1".equals(s(user, "teacherStudent"))
                        ? relations(s(user, "userId"), null, 0, null) : relations(null, s(user, "classId"), 0, null)) a.add(relRow(r));
                return ok(a);
            }
            case "/app/jrPaper/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject p : where("papers", "catalogId", q.get("catalogId")))
                    if (num(q, "schoolId", 0) == 0 || num(q, "schoolId", 0) == n(p, "schoolId")) l.add(p);
                return ok(list(page(newest(l, "createTime"), q, p -> {
                    JsonObject o = p.deepCopy();
                    o.remove("questions");
                    o.addProperty("title", s(p, "sjIntroduction"));
                    o.addProperty("count", p.getAsJsonArray("questions").size());
                    return o;
                })));
            }
            case "/app/jrwrongbook/judge": {
                List<JsonObject> groups = new ArrayList<>();
                for (JsonObject p : t("papers")) {
                    JsonArray l1 = new JsonArray();
                    for (JsonObject w : where("wrong", "userId", q.get("djUserid"))) {
                        if (n(w, "paperId") != n(p, "id")) continue;
                        // Each wrong row holds a question index q into the paper's questions; an
                        // index out of range throws and the request fails as a bad request.
                        JsonObject st = p.getAsJsonArray("questions").get((int) n(w, "q")).getAsJsonObject().deepCopy();
                        st.addProperty("name", s(st, "stContent"));
                        st.addProperty("trueAnsw", s(st, "stAnswer"));
                        // The copy shows the user's answer as stAnswer and moves the correct one
                        // to trueAnsw.
                        st.addProperty("stAnswer", s(w, "stAnswer"));
                        l1.add(st);
                    }
                    if (l1.size() > 0) groups.add(obj("name", s(p, "sjIntroduction"), "id", n(p, "id"), "list1", l1));
                }
                // Groups, one per paper with at least one wrong answer, are paged as they are.
                return ok(page(groups, q, g -> g));
            }
            case "/app/jrSummary/list": {
                // summaries is an object in the seed keyed by catalogId; an unknown catalog gives
                // an empty array.
                JsonElement e = q.get("catalogId") == null ? null : seed.getAsJsonObject("summaries").get(q.get("catalogId"));
                return ok(e == null ? new JsonArray() : e);
            }
            case "/app/jrCatalog/selectListByGrandId": {
                JsonArray a = new JsonArray();
                for (JsonObject c : where("catalogs", "five", q.get("id"))) {
                    // where with a null id would match every catalog, so the loop stops before
                    // adding anything.
                    if (q.get("id") == null) break;
                    JsonObject r = find("relations", "catalogId", s(c, "id"));
                    // The class comes from the first relation found for the catalog, or null when
                    // it has none.
                    a.add(practice(c, r == null ? null : s(r, "classId"), (int) n(c, "id")));
                }
                return ok(list(a));
            }
            case "/app/jrResourceLibrary/list": {
                List<JsonObject> l = new ArrayList<>();
                if (user != null) {
                    // Seeded library rows and this run's uploads are merged and sorted together by
                    // createTime.
                    l.addAll(where("library", "userId", s(user, "userId")));
                    l.addAll(where("uploads", "userId", s(user, "userId")));
                }
                JsonArray a = new JsonArray();
                for (JsonObject f : newest(l, "createTime"))
                    a.add(obj("resourceName", s(f, "resourceName"), "resourcePath", s(f, "resourcePath"),
                            "createTime", n(f, "createTime"), "createTimeStr", day(n(f, "createTime"), "yyyy-MM-dd HH:mm")));
                return ok(a);
            }
            case "/app/jrComments/add": {
                JsonObject u = find("users", "userId", q.get("plCreateuser"));
                String text = q.get("plText"), img = q.get("plImage"), parent = q.get("parentId");
                if (u == null) return fail("用户不存在");
                if (num(q, "plCurriculumid", 0) <= 0) return fail("课程不存在");
                if (text == null && img == null) return fail("请输入内容");
                // The limit counts UTF-16 units, as String.length does.
                if (text != null && text.length() > 150) return fail("内容不能超过150字");
                if (parent != null) {
                    JsonObject p = find("comments", "plId", parent);
                    if (p == null) return fail("评论不存在");
                    // Replying to a reply attaches to the top-level comment, so threads stay two
                    // levels deep: answering 1005, whose parentId is 1002, stores parentId 1002.
                    if (s(p, "parentId") != null) parent = s(p, "parentId");
                }
                int id = ++nextId;
                t("comments").add(obj("plId", String.valueOf(id), "parentId", parent, "plCurriculumid", q.get("plCurriculumid"),
                        "plCreateuser", q.get("plCreateuser"), "plText", text == null ? "" : text, "plImage", img,
                        "plCreatetime", System.currentTimeMillis()));
                // The answer's data is the new comment's plId.
                return ok(id);
            }
            case "/app/jrComments/list":
            case "/app/jrComments/myList": {
                boolean mine = path.endsWith("myList");
                List<JsonObject> l = new ArrayList<>();
                // The list reads plCurriculumId with a capital I, while stored rows use
                // plCurriculumid; only top-level comments are paged, myList keeping those whose
                // author equals CreateuserId.
                for (JsonObject c : where("comments", "plCurriculumid", q.get("plCurriculumId")))
                    if (s(c, "parentId") == null && (!mine || s(c, "plCreateuser").equals(q.get("CreateuserId")))) l.add(c);
                return ok(list(page(newest(l, "plCreatetime"), q, c -> {
                    JsonObject o = comment(c);
                    JsonArray replies = new JsonArray();
                    // Replies are listed in table order, and ziTotal is their count.
                    for (JsonObject r : where("comments", "parentId", s(c, "plId"))) replies.add(comment(r));
                    o.add("list", replies);
                    o.addProperty("ziTotal", replies.size());
                    return o;
                })));
            }
            case "/app/jrErrorCorrection/add":
                if (user == null || q.get("catalogId") == null || q.get("content") == null) return fail("请完善信息");
                add("errors", obj("userId", q.get("userId"), "catalogId", q.get("catalogId"), "content", q.get("content")));
                return ok("");
            case "/app/jrBulletScreen/add":
                if (user == null || q.get("catalogId") == null || q.get("content") == null) return fail("请完善信息");
                add("danmu", obj("userId", q.get("userId"), "catalogId", q.get("catalogId"), "content", q.get("content"), "showTime", q.get("showTime")));
                return ok("");
            case "/app/jrCatalogMenuFive/list":
                return ok(seed.get("fiveTree"));
            case "/app/jrCatalogMenu/list":
                return ok(seed.get("threeTree"));
            case "/app/jrClassCatalogTRelation/zslist":
                // Without parentId this endpoint answers the teacher's de-duplicated course list
                // instead.
                if (q.get("parentId") == null) return ok(list(popup(q)));
                return ok(list(page(relations(q.get("teacherId"), q.get("classId"), 1, q.get("parentId")), q, this::relRow)));
            case "/app/jrClassCatalogTRelation/yslist":
                return ok(list(page(relations(q.get("teacherId"), q.get("classId"), 2, q.get("parentId")), q, this::relRow)));
            case "/app/jrClassCatalogRelation/yxlist":
                return ok(list(q.get("classId") == null ? new JsonArray() : page(relations(null, q.get("classId"), 2, q.get("parentId")), q, this::relRow)));
            case "/app/jrClassCatalogRelation/zxlist":
                return ok(list(user == null ? new JsonArray() : page(relations(null, s(user, "classId"), 1, q.get("parentId")), q, this::relRow)));
            case "/app/sxVideoRecording/selectThumbs":
            case "/app/sxVideoRecording/details": {
                JsonObject v = find("videos", "id", q.get("id"));
                if (v == null) return fail("视频不存在");
                // details counts a play and answers the full video; selectThumbs counts a thumb
                // and answers the new count. Both change the stored row.
                String k = path.endsWith("details") ? "plays" : "thumbs";
                v.addProperty(k, n(v, k) + 1);
                return ok(k.equals("plays") ? video(v) : v.get(k));
            }
            case "/app/sxNote/add":
                if (user == null) return fail("用户不存在");
                if (q.get("noteTitle") == null || q.get("noteText") == null) return fail("请完善信息");
                add("notes", obj("userId", q.get("userId"), "noteTitle", q.get("noteTitle"), "noteText", q.get("noteText")));
                return ok("");
            case "/app/sxNote/list":
                // The user must exist, but notes are selected by the userId parameter itself.
                return ok(list(page(newest(user == null ? new ArrayList<JsonObject>() : where("notes", "userId", q.get("userId")), "createTime"), q, JsonObject::deepCopy)));
            case "/app/sxVideoRecording/findByWords": {
                // Punctuation and whitespace are removed from the search text, and an empty result
                // matches nothing.
                String text = q.get("text") == null ? "" : q.get("text").replaceAll("[\\p{P}\\s]", "");
                JsonArray a = new JsonArray();
                for (JsonObject v : newest(where("videos", "id", null), "createTime")) {
                    String name = s(v, "vname");
                    // Matches either way round: the name contains the text or the text contains
                    // the name, e.g. text "learn Java now" becomes "learnJavanow", which contains
                    // the name "Java".
                    if (!text.isEmpty() && (name.contains(text) || text.contains(name))) a.add(video(v));
                }
                return ok(a);
            }
            case "/app/sxVideoRecording/list":
                return ok(list(page(newest(where("videos", "vclassid", q.get("vClassid")), "createTime"), q, this::video)));
            case "/app/sxVideoRecording/add": {
                if (find("users", "userId", q.get("vCreateuser")) == null) return fail("用户不存在");
                if (q.get("vName") == null || q.get("vUrl") == null) return fail("请完善信息");
                // Keys are stored in lowercase, which video() maps back to the mixed-case names;
                // the counters start at 0.
                JsonObject v = add("videos", obj("vname", q.get("vName"), "vurl", q.get("vUrl"), "vcoverimg", q.get("vCoverimg"),
                        "vclassid", q.get("vClassid"), "vcreateuser", q.get("vCreateuser"), "plays", 0, "thumbs", 0));
                return ok(s(v, "id"));
            }
            case "/applogin/jrStudentUser/edit":
                if (user == null) return fail("用户不存在");
                if (q.get("userRelname") == null && q.get("userIco") == null) return fail("没有要修改的内容");
                // Changes the stored user row, so later logins and profiles show the new values.
                for (String k : new String[]{"userRelname", "userIco"}) if (q.get(k) != null) user.addProperty(k, q.get(k));
                return ok("修改成功");
            case "/app/RankingList/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject r : t("ranking")) {
                    JsonObject u = find("users", "userId", s(r, "userId"));
                    // When a user is known, only users of that user's class are ranked.
                    if (u != null && (user == null || s(user, "classId").equals(s(u, "classId"))))
                        l.add(obj("userId", s(u, "userId"), "userRelname", s(u, "userRelname"), "userIco", s(u, "userIco"), "userScore", s(r, "userScore")));
                }
                // newest sorts by userScore in descending order, highest first.
                newest(l, "userScore");
                JsonArray a = new JsonArray();
                for (JsonObject o : l) a.add(o);
                return ok(obj("ranking", a));
            }
            case "/app/TSUser/selectOneByTwoParameter": {
                if (user == null) return fail("用户不存在");
                JsonObject c = classOf(s(user, "classId"));
                // adviser is the real name of the class's teacher user.
                JsonObject d = obj("adviser", s(find("users", "userId", s(c, "teacher")), "userRelname"), "className", s(c, "className"), "deptName", s(c, "deptName"));
                for (String k : new String[]{"userRelname", "suggestThatClass", "evaluationScore", "userGender"})
                    d.addProperty(k, s(user, k) == null ? "" : s(user, k));
                return ok(d);
            }
            case "/app/sxTeacherWork/releaseWork": {
                Long over = parseTime(q.get("overTime"));
                JsonObject cat = find("catalogs", "id", q.get("catalogId")), cls = classOf(q.get("classId"));
                // Checks run in this order, so the first failing one decides the message; the
                // teacher must also be the class's teacher.
                if (user == null || !"1".equals(s(user, "teacherStudent"))) return fail("只有教师可以发布作业");
                if (over == null) return fail("请选择截止时间");
                if (cat == null) return fail("请选择课程");
                if (cls == null || !s(user, "userId").equals(s(cls, "teacher"))) return fail("班级不存在");
                if (q.get("title") == null || q.get("content") == null) return fail("请输入作业标题和内容");
                if (!sameCount(q.get("url"), q.get("urlName"))) return fail("附件信息不完整");
                // A catalogName parameter overrides the catalog's own name; overTime is stored as
                // epoch milliseconds.
                JsonObject w = add("works", obj("catalogId", n(cat, "id"), "catalogName", q.get("catalogName") == null ? s(cat, "name") : q.get("catalogName"),
                        "userId", q.get("userId"), "classId", q.get("classId"), "title", q.get("title"), "content", q.get("content"),
                        "url", q.get("url") == null ? "" : q.get("url"), "urlName", q.get("urlName") == null ? "" : q.get("urlName"), "overTime", over));
                return ok(s(w, "id"));
            }
            case "/app/sxTeacherWork/releaseRecord": {
                Long from = parseTime(q.get("startTime")), to = parseTime(q.get("endTime"));
                // Dates filter only when both are given; a single start or end time is ignored.
                boolean dates = q.get("startTime") != null && q.get("endTime") != null;
                if (dates && (from == null || to == null)) return fail("日期格式错误");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject w : where("works", "userId", user == null ? "" : s(user, "userId")))
                    if (!dates || n(w, "overTime") >= from && n(w, "overTime") < to + 86400000L) l.add(w);
                return ok(list(page(newest(l, "createTime"), q, this::work)));
            }
            case "/app/sxStudentWork/list":
                return ok(list(page(newest(q.get("classId") == null ? new ArrayList<JsonObject>() : where("works", "classId", q.get("classId")), "createTime"), q, this::work)));
            case "/app/sxTeacherWork/score": {
                JsonObject sub = find("submissions", "id", q.get("id"));
                if (sub == null) return fail("作业不存在");
                if (q.get("fraction") == null || q.get("teacheromment") == null) return fail("请输入分数和评语");
                // fraction must be an integer from 0 to 100 and is stored as a string.
                int f = num(q, "fraction", -1);
                if (f < 0 || f > 100) return fail("分数应为0到100的整数");
                sub.addProperty("fraction", String.valueOf(f));
                sub.addProperty("teacheromment", q.get("teacheromment"));
                return ok("批阅成功");
            }
            case "/app/sxTeacherWork/lookWork": {
                JsonObject sub = find("submissions", "id", q.get("id"));
                return sub == null ? fail("作业不存在") : ok(submission(sub));
            }
            case "/app/sxStudentWork/teacherJobDetails": {
                JsonObject w = find("works", "id", q.get("id"));
                return w == null ? fail("作业不存在") : ok(work(w));
            }
            case "/app/sxTeacherWork/studentList": {
                JsonArray a = new JsonArray();
                for (JsonObject sub : where("submissions", "tworkId", q.get("id") == null ? "" : q.get("id"))) {
                    JsonObject u = find("users", "userId", s(sub, "userId"));
                    // sex is 1 when the student's userGender is "1", otherwise 2.
                    a.add(obj("id", n(sub, "id"), "userId", s(sub, "userId"), "userName", s(sub, "userName"), "sex", "1".equals(s(u, "userGender")) ? 1 : 2,
                            "fraction", s(sub, "fraction"), "teacheromment", s(sub, "teacheromment"), "tzCreatetime", n(sub, "createTime")));
                }
                return ok(a);
            }
            case "/app/sxStudentWork/submitHomework": {
                JsonObject w = find("works", "id", q.get("tworkId"));
                if (user == null) return fail("用户不存在");
                if (w == null) return fail("作业不存在");
                if (!s(w, "classId").equals(s(user, "classId"))) return fail("不是本班的作业");
                if (n(w, "overTime") < System.currentTimeMillis()) return fail("作业已截止");
                // A title is required, plus content or url; && binds tighter than ||.
                if (q.get("title") == null || q.get("content") == null && q.get("url") == null) return fail("请完善信息");
                if (!sameCount(q.get("url"), q.get("urlName"))) return fail("附件信息不完整");
                JsonObject sub = null;
                // Each user keeps one submission per work: resubmitting reuses that row, clearing
                // its grade and comment and renewing its createTime.
                for (JsonObject o : where("submissions", "tworkId", s(w, "id"))) if (s(user, "userId").equals(s(o, "userId"))) sub = o;
                if (sub == null) sub = add("submissions", obj("tworkId", n(w, "id"), "userId", s(user, "userId")));
                sub.addProperty("userName", q.get("userName") == null ? s(user, "userRelname") : q.get("userName"));
                sub.addProperty("classId", s(user, "classId"));
                sub.addProperty("title", q.get("title"));
                for (String k : new String[]{"content", "url", "urlName"}) sub.addProperty(k, q.get(k) == null ? "" : q.get(k));
                sub.addProperty("fraction", "");
                sub.addProperty("teacheromment", "");
                sub.addProperty("createTime", System.currentTimeMillis());
                return ok(s(sub, "id"));
            }
            case "/app/sxStudentWork/commit":
                return ok(list(page(newest(user == null ? new ArrayList<JsonObject>() : where("submissions", "userId", s(user, "userId")), "createTime"), q, this::submission)));
            default:
                return null;
        }
    }

    /** The teacher's courses for the homework popup: one row per catalog, both kinds. */
    private JsonArray popup(Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : relations(q.get("teacherId"), null, 0, null))
            if (!seen.contains(s(r, "catalogId")) && seen.add(s(r, "catalogId"))) l.add(r);
        return page(l, q, this::relRow);
    }

    // ---- web page actions ----

    String changePassword(Map<String, String> q) {
        JsonObject u = find("users", "userId", q.get("userId"));
        String pw = q.get("newPassWord");
        // Returns the error message, or null after the password is changed; checks the token, then
        // a length of at least 6, then the confirmation.
        if (u == null || !token(u).equals(q.get("token"))) return "登录信息无效，请重新登录";
        if (pw == null || pw.length() < 6) return "新密码至少6位";
        if (!pw.equals(q.get("confirmPassWord"))) return "两次输入的密码不一致";
        u.addProperty("passWord", pw);
        return null;
    }

    /** Scores the answers a0..aN to a paper and keeps the wrong ones in the wrong book; returns the score. */
    int grade(JsonObject user, JsonObject paper, Map<String, String> q) {
        String uid = s(user, "userId");
        // Drops this user's earlier wrong entries for the paper first, so a retake replaces them
        // instead of adding to them.
        t("wrong").removeIf(w -> uid.equals(s(w, "userId")) && n(w, "paperId") == n(paper, "id"));
        int score = 0;
        JsonArray qs = paper.getAsJsonArray("questions");
        for (int i = 0; i < qs.size(); i++) {
            JsonObject st = qs.get(i).getAsJsonObject();
            String a = q.get("a" + i);
            // An unanswered question counts as wrong and is stored with an empty answer; e.g.
            // three 10-point questions with a0 and a2 right score 20 and leave one wrong row with
            // q 1.
            if (s(st, "stAnswer").equals(a)) score += n(st, "stScore");
            else t("wrong").add(obj("userId", uid, "paperId", n(paper, "id"), "q", i, "stAnswer", a == null ? "" : a));
        }
        return score;
    }
}
