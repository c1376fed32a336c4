/*
 * Static helpers that fetch a URL with HttpURLConnection, using 15-second connect and read
 * timeouts, and return the response body as text. getHtml sends a GET; postHtml first writes args
 * as the POST body. Each has an overload that takes a charset name for decoding. Lines are joined
 * back with \n, the result is trimmed, and any exception returns null instead of text.
 */
package com.sylevio;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Https {
	 
	public static String getHtml(String url){
		
		try {
			URL htm =new URL(url);
			
			HttpURLConnection 建立连接 =(HttpURLConnection) htm.openConnection();
			建立连接.setRequestMethod("GET");
			建立连接.setConnectTimeout(15000);
			建立连接.setReadTimeout(15000);
			
			InputStream stream =建立连接.getInputStream();
			// With no charset given, the reader decodes with the platform's default encoding.
			BufferedReader reader =new BufferedReader(new InputStreamReader(stream));
			
			StringBuilder builder =new StringBuilder();
			
			String line;
			
			while((line = reader.readLine())!=null){
				// readLine drops each line ending, so \r\n and \n both become \n here, and trim
				// removes the last one.
				builder.append(line + "\n");
			}
			
			String 取得网页 =builder.toString().trim();
			reader.close();
			建立连接.disconnect();
			return 取得网页;
		} catch (Exception e) {
			// An error status of 400 or more makes getInputStream throw, so those replies also
			// come back as null, as do bad URLs and timeouts.
			return null;
		}
		
	}
	
	public static String getHtml(String url,String charset){
		
		try {
			URL htm =new URL(url);
			
			HttpURLConnection 建立连接 =(HttpURLConnection) htm.openConnection();
			建立连接.setRequestMethod("GET");
			建立连接.setConnectTimeout(15000);
			建立连接.setReadTimeout(15000);
			
			InputStream stream =建立连接.getInputStream();
			// An unknown charset name throws here and also ends in null.
			BufferedReader reader =new BufferedReader(new InputStreamReader(stream,charset));
			
			StringBuilder builder =new StringBuilder();
			
			String line;
			
			while((line = reader.readLine())!=null){
				builder.append(line + "\n");
			}
			
			String 取得网页 =builder.toString().trim();
			reader.close();
			建立连接.disconnect();
			return 取得网页;
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String postHtml(String url,String args){
		try {
			URL htm =new URL(url);
			
			HttpURLConnection 建立连接 =(HttpURLConnection) htm.openConnection();
			建立连接.setRequestMethod("POST");
			建立连接.setConnectTimeout(15000);
			建立连接.setReadTimeout(15000);
			// 允许写入请求体
			建立连接.setDoOutput(true);
			DataOutputStream doS=new DataOutputStream(建立连接.getOutputStream());
			// writeBytes keeps only the low byte of each char, so args must already be ASCII, such
			// as URL-encoded key=value pairs.
			doS.writeBytes(args);
			
			// Getting the input stream completes the request and reads the reply, including any
			// error status.
			InputStream stream =建立连接.getInputStream();
			BufferedReader reader =new BufferedReader(new InputStreamReader(stream));
			
			StringBuilder builder =new StringBuilder();
			
			String line;
			
			while((line = reader.readLine())!=null){
				builder.append(line + "\n");
			}
			
			String 取得网页 =builder.toString().trim();
			reader.close();
			建立连接.disconnect();
			return 取得网页;
		} catch (Exception e) {
			return null;
		}
	}
	
	public static String postHtml(String url,String args,String charset){
		try {
			URL htm =new URL(url);
			
			HttpURLConnection 建立连接 =(HttpURLConnection) htm.openConnection();
			建立连接.setRequestMethod("POST");
			建立连接.setConnectTimeout(15000);
			建立连接.setReadTimeout(15000);
			// 允许写入请求体
			建立连接.setDoOutput(true);
			DataOutputStream doS=new DataOutputStream(建立连接.getOutputStream());
			doS.writeBytes(args);
			
			InputStream stream =建立连接.getInputStream();
			BufferedReader reader =new BufferedReader(new InputStreamReader(stream,charset));
			
			StringBuilder builder =new StringBuilder();
			
			String line;
			
			while((line = reader.readLine())!=null){
				builder.append(line + "\n");
			}
			
			String 取得网页 =builder.toString().trim();
			reader.close();
			建立连接.disconnect();
			return 取得网页;
		} catch (Exception e) {
			return null;
		}
	}
}
