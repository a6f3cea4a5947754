/*
 * Bridges a Unity game activity to billing, social sharing, feedback and analytics SDKs. onCreate
 * reads configuration from manifest meta-data into fields, uses those fields to register share
 * platforms and build share content, then prepares the billing callback. The public methods
 * purchases, openShare, showFeedback and exitGame rely on the objects built there. Results flow
 * back to the game as UnityPlayer.UnitySendMessage calls on the "EasySDK" object. purchases,
 * openShare and showFeedback post their SDK calls to the UI thread.
 */
package com.renmevex.sswgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity { //继承UnityPlayerActivity 是unity定义的
	/**
	 * Filled from manifest meta-data by initParameters; initMediaApp reads the share keys, title,
	 * URL and the two share flags, so initParameters must run before it.
	 */
	private String umengAppKey,weixinAppID,weixinAppSecret,qqAppID,qqAppSecret,mmpayAppId,mmpayAppSecret,channel,mShareUrl,mShareTitle,shareUseQQ,shareUseWeixin;
	/**
	 * Per-platform share contents, created in initMediaApp and changed in place by openShare; they
	 * stay null until initMediaApp has run.
	 */
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	/**
	 * Built in initMMPay and passed to every purchases call.
	 */
	GameInterface.IPayCallback payCallback;
	QQShareContent qqShareContent;
	QZoneShareContent qzone;
	
	/**
	 * One share controller used to register platforms, open the share panel and route SSO results.
	 */
	public final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Order matters: initParameters fills the fields that initMediaApp reads.
		initParameters();
		initMediaApp();
		initMMPay();
		UMGameAgent.init(this);
		// Reports whether music is enabled as the string "true" or "false".
		UnityPlayer.UnitySendMessage("EasySDK", "setMusic", GameInterface.isMusicEnabled()+"");
	}
	
	private void initMMPay() {
		GameInterface.initializeApp(this);

		payCallback = new GameInterface.IPayCallback() {

			// Code 1 is success and sends PaySuccess, code 2 is failure, and any other code is
			// treated as a cancel. Failure and cancel both send PayFailed, so only the toast text
			// tells them apart; for example resultCode 3 shows the cancel message and sends
			// PayFailed with the billing index.
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1:
					result = "购买道具：[" + billingIndex + "] 成功！";
					UnityPlayer.UnitySendMessage("EasySDK", "PaySuccess",billingIndex+"");
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					UnityPlayer.UnitySendMessage("EasySDK", "PayFailed",billingIndex+"");
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					UnityPlayer.UnitySendMessage("EasySDK", "PayFailed",billingIndex+"");
					break;
				}

				Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT).show();
			}
		};

	}

	private void initParameters(){
		ApplicationInfo appInfo = null;
	    try {
	    	appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    umengAppKey = appInfo.metaData.getString("UMENG_APPKEY");
	    weixinAppID = appInfo.metaData.getString("weixinAppID");
	    weixinAppSecret = appInfo.metaData.getString("weixinAppSecret");
	    // Drops the first character of the stored value before use; mmpayAppId below is handled
	    // the same way.
	    qqAppID = appInfo.metaData.getString("qqAppID").substring(1);
	    qqAppSecret = appInfo.metaData.getString("qqAppSecret");
	    mmpayAppId = appInfo.metaData.getString("mmpayAppId").substring(1);
	    mmpayAppSecret = appInfo.metaData.getString("mmpayAppSecret");
	    channel = appInfo.metaData.getString("UMENG_CHANNEL");
	    mShareTitle = appInfo.metaData.getString("UMENG_SHARETITLE");
	    mShareUrl = appInfo.metaData.getString("UMENG_SHAREURL");
	    shareUseQQ = appInfo.metaData.getString("UMENG_SHAREQQ");
	    shareUseWeixin = appInfo.metaData.getString("UMENG_SHAREWEIXIN");	
	    
	}

	/**
	 * The outcome arrives later through payCallback, not as a return value.
	 */
	public void purchases(final String payCode) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameInterface.doBilling(MainActivity.this, true, false, payCode, null,payCallback);
			}
		});
	}
	
	/**
	 * Null or empty arguments leave the earlier text and title in place. The text goes to all four
	 * share contents, but the title reaches only the moments content; for example openShare("",
	 * "Win") changes just that title and then opens the panel.
	 */
	public void openShare(String shareContent,String shareTitle) {
		
		
		if(shareContent!=null && !shareContent.equals("")){
			weixinContent.setShareContent(shareContent);
			circleMedia.setShareContent(shareContent);
			qqShareContent.setShareContent(shareContent);
			qzone.setShareContent(shareContent);
		}
		if(shareTitle!=null && !shareTitle.equals("")){
			circleMedia.setTitle(shareTitle);
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mController.openShare(MainActivity.this, false);
			}
		});
	} 

	@Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    /**将SSO授权结果交给对应的处理器*/
	    UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
	    if(ssoHandler != null){
	       ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	    }

	}
	
	/**
	 * Registers WeChat, WeChat moments, QQ and QZone handlers. It then builds one content object
	 * per platform, all with the same title, target URL and image.
	 */
	public void initMediaApp() {
		
		SocializeConstants.APPKEY = umengAppKey;
		
	    UMWXHandler wxHandler = new UMWXHandler(this, weixinAppID, weixinAppSecret);
	    wxHandler.addToSocialSDK();
	    UMWXHandler wxCircleHandler = new UMWXHandler(this, weixinAppID,weixinAppSecret);
	    wxCircleHandler.setToCircle(true);
	    wxCircleHandler.addToSocialSDK();
	    UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppID, qqAppSecret);
	    qqSsoHandler.addToSocialSDK();
	    QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,qqAppID, qqAppSecret);
	    qZoneSsoHandler.addToSocialSDK();
	    
	    // Loads the share image from a classpath resource; errors while closing the stream are
	    // swallowed.
	    InputStream ins = getClass().getResourceAsStream("/res/drawable-ldpi/shareimg.jpg");
    	Bitmap bitmap = BitmapFactory.decodeStream(ins);
	    try { ins.close(); } catch (Exception e) {}
	    UMImage shareImage = new UMImage(this,bitmap);
	    mController.setShareImage(shareImage);
	    
	    
	    /*
	     * 微信分享
	     * */
	    weixinContent = new WeiXinShareContent();
	    weixinContent.setTitle(mShareTitle);
	    weixinContent.setTargetUrl(mShareUrl);
	    weixinContent.setShareImage(shareImage);
	    mController.setShareMedia(weixinContent);
	    /*
	     * 朋友圈分享
	     * */
	    circleMedia = new CircleShareContent();
	    circleMedia.setTitle(mShareTitle);
	    circleMedia.setShareImage(shareImage);
	    circleMedia.setTargetUrl(mShareUrl);
	    mController.setShareMedia(circleMedia);
	    
	    
		/*
		 * QQ分享
		 * */
	    qqShareContent = new QQShareContent();
	    qqShareContent.setTitle(mShareTitle);
	    qqShareContent.setShareImage(shareImage); 
	    qqShareContent.setTargetUrl(mShareUrl);
	    mController.setShareMedia(qqShareContent);
	    
	    qzone = new QZoneShareContent();
	    qzone.setTargetUrl(mShareUrl);
	    qzone.setTitle(mShareTitle);
	    qzone.setShareImage(shareImage);
	    mController.setShareMedia(qzone);
	    
	    // The panel order is QQ, QZone, WeChat, moments, and four other platforms are removed.
	    // Each pair is dropped only when its flag is exactly "false", so a missing flag keeps it.
	    mController.getConfig().setPlatformOrder(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
	    mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT);
	    if("false".equals(shareUseQQ)){
	    	mController.getConfig().removePlatform(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE);
	    }
	    if("false".equals(shareUseWeixin)){
	    	mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
	    }
		  
	    
	    
		mController.getConfig().registerListener(  
		        new SocializeListeners.SnsPostListener() {  
		            @Override  
		            public void onStart() {  
		        
		            }  
		            @Override  
		            public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {  
		            
		                // Status 200 counts as success; any other code reports failure, with an
		                // empty message either way.
		                if (stCode == 200) {   
		                UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBackSuccess", ""); 
		                } else {  
		                UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBackFailed", "");
		                }  
		            }	           
		        }  
		);  
		

	}
	
	/**
	 * A new FeedbackAgent is created on each call.
	 */
	public void showFeedback() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				FeedbackAgent agent = new FeedbackAgent(MainActivity.this);
				Log.i("syj", "feedback2");
				agent.startFeedbackActivity();
			}
		});
	}
	
	    
	@Override
    protected void onStart() {
        super.onStart();
    }
	@Override
	protected void onResume() {
		super.onResume();

		// Analytics session tracking is tied to onResume and onPause.
		UMGameAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();

		UMGameAgent.onPause(this);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}
	
	public void exitGame() {
		// Confirming finishes the activity and then ends the process with System.exit(0);
		// cancelling only shows a toast.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			
			@Override
			public void onConfirmExit() {
				MainActivity.this.finish();
				System.exit(0);
			}
			
			@Override
			public void onCancelExit() {
				Toast.makeText(MainActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
}
