package com.zp.z_file;

public final class R
{

	public static final class mipmap
	{

		public static final int close_dialog=2131624016;

		public static final int icon_close=2131624159;

		public static final int icon_home_logo=2131624214;

		public static final int icon_left_arrow_white=2131624229;

		public static final int live_loading=2131624396;

		public static final int live_loading_cancel=2131624397;

		public static final int other_empty=2131624416;

		private mipmap()
		{
		}
	}
	public static final class drawable
	{
		public static final int ic_zfile_zip=com.innobi.cleanpro.R.drawable.ic_zfile_zip;
		private drawable()
		{
		}
	}
}
