/*
 * Pins down JsonUtil's Gson-based parsing in four cases: an object with a nested list, a top-level
 * list read through a TypeToken, an empty body that yields null, and a truncated body that throws.
 */
package com.bramevan.macro_ic.utils;

import com.bramevan.macro_ic.bean.EnterpriseSoundInfo;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * JsonUtil maps reply keys onto bean fields; presenters catch the exception of a malformed body
 * and treat a null bean as empty.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void parsesObjectWithNestedList() {
        EnterpriseSoundInfo info = JsonUtil.parseJsonToBean(
                "{\"data\":[{\"feedback_id\":\"7\",\"feedback_content\":\"何时办理？\",\"is_answer\":\"1\"}]}",
                EnterpriseSoundInfo.class);
        assertEquals(1, info.getData().size());
        assertEquals("7", info.getData().get(0).getFeedback_id());
        assertEquals("何时办理？", info.getData().get(0).getFeedback_content());
    }

    @Test
    public void parsesList() {
        // The TypeToken carries the generic list type, which a plain class literal cannot.
        // imgcount is a JSON number read into a numeric field, and the second item omits it.
        List<InfoDataBean> list = JsonUtil.parseJsonToList(
                "[{\"newsId\":\"1\",\"newsName\":\"甲\",\"imgcount\":3},{\"newsId\":\"2\",\"newsName\":\"乙\"}]",
                new TypeToken<List<InfoDataBean>>() {}.getType());
        assertEquals(2, list.size());
        assertEquals("甲", list.get(0).getNewsName());
        assertEquals(3, list.get(0).getImgcount());
        assertEquals("2", list.get(1).getNewsId());
    }

    @Test
    public void emptyGivesNull() {
        // An empty body yields null rather than throwing, and callers treat that null as no data.
        assertNull(JsonUtil.parseJsonToBean("", EnterpriseSoundInfo.class));
    }

    @Test(expected = JsonSyntaxException.class)
    public void malformedThrows() {
        // The body breaks off after the key, so Gson raises JsonSyntaxException instead of
        // returning a partial bean.
        JsonUtil.parseJsonToBean("{\"data\":", EnterpriseSoundInfo.class);
    }
}
