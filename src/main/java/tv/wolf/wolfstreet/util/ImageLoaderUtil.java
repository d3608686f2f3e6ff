package tv.wolf.wolfstreet.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import tv.wolf.wolfstreet.R;

/**
 * Wrappers around Universal Image Loader. Each method uses one placeholder drawable for loading,
 * an empty URI and a failed load, so the view never stays blank.
 */
public class ImageLoaderUtil {
	/**
	 * 加载圆角图片
	 */
	public static void displayRoundImage(String url, ImageView imageview, int rDP) {
		// rDP is in dp and is converted to pixels for the corner radius, so the rounding looks the
		// same on every screen density.
		DisplayImageOptions image_loader_options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.portrait_null)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.portrait_null)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.portrait_null)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(Dimension.dp2px(rDP))).build();
		ImageLoader.getInstance().displayImage(url, imageview, image_loader_options,
				new AnimateFirstDisplayListener());
	}

	/**
	 * 加载图片，不做圆角处理
	 */
	public static void displayNoSharpImage(String url, ImageView imageview) {
		// The placeholder here is a selector, so the stub can change with the view's state.
		DisplayImageOptions image_loader_options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.gerenziliaotouxiang_selector)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.gerenziliaotouxiang_selector)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.gerenziliaotouxiang_selector)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(true)
				.build();
		ImageLoader.getInstance().displayImage(url, imageview, image_loader_options,
				new AnimateFirstDisplayListener());
	}

	/**
	 * 本地加载图片，不做圆角处理，不缓存
	 */
	public static void displayNoSharpImagelocal(String url, ImageView imageview) {
		DisplayImageOptions image_loader_options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.portrait_null)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.portrait_null)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.portrait_null)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(false)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(false).build();
		ImageLoader.getInstance().displayImage("file://" + url, imageview, image_loader_options,
				new AnimateFirstDisplayListener());
	}

	/** 头像 本地加载圆角图片 */
	public static void displayRoundImageLocal(String uri, ImageView imageview, int rDP) {
		// Same as displayRoundImage, but reads a local file path without caching, for an avatar
		// that may have just changed on disk.
		DisplayImageOptions image_loader_options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.portrait_null)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.portrait_null)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.portrait_null)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(false)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(false)
				.displayer(new RoundedBitmapDisplayer(Dimension.dp2px(rDP))).build();
		ImageLoader.getInstance().displayImage("file://" + uri, imageview, image_loader_options,
				new AnimateFirstDisplayListener());
	}

	/** 首页 圆角图片，显示默认背景图 */
	public static void displayRoundImagehome(String uri, ImageView imageview, int rDP) {
		// Uses a background placeholder instead of the portrait one, and caches like
		// displayRoundImage.
		DisplayImageOptions image_loader_options = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showStubImage(R.drawable.beijing_moren)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.beijing_moren)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.beijing_moren)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(Dimension.dp2px(rDP))).build();
		ImageLoader.getInstance().displayImage(uri, imageview, image_loader_options,
				new AnimateFirstDisplayListener());
	}
}
