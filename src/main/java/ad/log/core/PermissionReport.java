package ad.log.core;

import com.google.gson.Gson;
import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.bean.ASBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionReport {

	/**
	 * 获取权限详情
	 * @param list 相应的权限数据
	 *
	 */
	public static String summarize(List<ASBase> list) {
		int success = 0;
		int failure = 0;
		int openCount = 0;
		for (ASBase ASBase : list) {
			if (ASBase.isAllow) {
				success++;
				openCount++;
			} else if (ASBase.executeNumber > 0) {
				success++;
			}
		}
		Map<String, String> map = new HashMap<>();
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(list.size()));
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(success));
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(openCount));
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), (openCount == list.size() ? ByteStringDecoder.decode(new byte[] {},
				new byte[] {}) : ByteStringDecoder.decode(new byte[] {}, new byte[] {}))
		);
		final Gson jsonMaker = new Gson();
		return jsonMaker.toJson(map);
	}

	/**
	 * 权限开到那几个值了
	 */
	public static String toPermissionJson(List<ASBase> list) {
		Map<String, String> map = new HashMap<>();
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(list.size()));
		for (ASBase ASBase2 : list) {
			if (ASBase2.permission == Permission.SUSPENDEDTOAST) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.SELFSTARTING) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.LOCKDISPALY) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.BACKSTAGEPOPUP) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.SYSTEMSETTING) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.REPLACEACLLPAGE) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.NOTIFICATIONBAR) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			} else if (ASBase2.permission == Permission.NOTICEOFTAKEOVER) {
				map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
						ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		final Gson jsonMaker = new Gson();
		return jsonMaker.toJson(map);
	}


	/**
	 * 上报单个权限的状态
	 * 
	 */
	public static void reportPermission(ReportSink reportSink, int isopen, ASBase ASBase) {
		Map<String, String> map = new HashMap<>();
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), ASBase.isAllow ? ByteStringDecoder.decode(new byte[] {}, new byte[] {})
				: ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
		map.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}),
				isopen == 0 ? ByteStringDecoder.decode(new byte[] {}, new byte[] {}) : ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
		if (ASBase.permission == Permission.SUSPENDEDTOAST) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.SELFSTARTING) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.LOCKDISPALY) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.BACKSTAGEPOPUP) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.SYSTEMSETTING) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.REPLACEACLLPAGE) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.NOTIFICATIONBAR) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.NOTICEOFTAKEOVER) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		} else if (ASBase.permission == Permission.PACKAGEUSAGESTATS) {
			reportSink.setType(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.setState(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
			reportSink.write(map);
		}

		reportSink.flush();

	}
}
