package ad.log.core;

import static org.junit.Assert.assertEquals;

import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.bean.ASBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionReportTest {

    static class RecordingSink implements ReportSink {
        final List<Map<String, String>> written = new ArrayList<>();
        int flushes;

        @Override
        public void setType(String type) {
        }

        @Override
        public void setState(String state) {
        }

        @Override
        public void write(Map<String, String> values) {
            written.add(values);
        }

        @Override
        public void flush() {
            flushes++;
        }
    }

    private static ASBase entry(Permission permission, boolean allow) {
        ASBase base = new ASBase();
        base.permission = permission;
        base.isAllow = allow;
        return base;
    }

    @Test
    public void reportedKindsAreWrittenAndEveryReportFlushes() {
        RecordingSink sink = new RecordingSink();
        PermissionReport.reportPermission(sink, 0, entry(Permission.SUSPENDEDTOAST, true));
        PermissionReport.reportPermission(sink, 1, entry(Permission.PACKAGEUSAGESTATS, false));
        assertEquals(2, sink.written.size());
        assertEquals(2, sink.flushes);

        // notification access is not one of the reported kinds
        PermissionReport.reportPermission(sink, 0, entry(Permission.NOTIFICATIONREAD, true));
        assertEquals(2, sink.written.size());
        assertEquals(3, sink.flushes);
    }
}
