// Stand-in for the Alipay secure pay library (billing; it answers unpaid): RSA signing and checking.
package com.alipay.android.app.syy.gamecenter;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class Rsa
{
	// SHA1withRSA signature of content with a Base64 PKCS#8 private key, as Base64; null on failure
	public static String d( String content, String privateKey )
	{
		try
		{
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// true when sign is a valid Base64 signature of content under the Base64 X.509 public key
	static boolean check( String content, String sign, String publicKey )
	{
		try
		{
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
