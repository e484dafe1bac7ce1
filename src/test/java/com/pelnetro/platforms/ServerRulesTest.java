package com.pelnetro.platforms;

import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.GuidanceBean;
import com.pelnetro.platforms.ui.bean.NotesBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The server rules the jobs rest on, through the app's own requests.
 */
public class ServerRulesTest extends AppTest {

    private static int size(BaseDataBean<? extends BaseListInfoBean<?>> page) {
        return page.getData().getList().size();
    }

    @Test
    public void pagesHoldTenRowsAndTheRest() {
        signIn("student");
        RetrofitHelper api = RetrofitHelper.getInstance();
        assertEquals(10, size(api.PraticeList(1, 1, "1001").toBlocking().first()));
        assertEquals(2, size(api.PraticeList(2, 1, "1001").toBlocking().first()));
        assertEquals(0, size(api.PraticeList(3, 1, "1001").toBlocking().first()));
    }

    @Test
    public void publishedHomeworkIsFilteredByDeadline() {
        signIn("teacher");
        BaseDataBean<BaseListInfoBean<GuidanceBean>> all = RetrofitHelper.getInstance().releaseRecord(1, "", "").toBlocking().first();
        BaseDataBean<BaseListInfoBean<GuidanceBean>> may = RetrofitHelper.getInstance().releaseRecord(1, "2024-05-01", "2024-05-20").toBlocking().first();
        assertEquals(2, size(all));
        assertEquals(1, size(may));
        assertEquals("直线的投影", may.getData().getList().get(0).getCatalogName());
    }

    @Test
    public void aNoteIsReadBackAndABadRequestIsRefused() {
        signIn("student");
        RetrofitHelper api = RetrofitHelper.getInstance();
        assertEquals("200", api.AddNotes("周记", "学会了正投影").toBlocking().first().code);
        NotesBean note = api.getNotesList(1).toBlocking().first().getData().getList().get(0);
        assertEquals("周记", note.getNoteTitle());
        try {
            api.score(999, "好", "90").toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertEquals(DataResultException.class, e.getCause().getClass());
        }
    }
}
