// Stand-in for the Alipay secure pay library (billing; it answers unpaid): the stand-in's own RSA key pair.
package com.alipay.android.app.syy.gamecenter;

public class PartnerConfig
{
	// PKCS#8 private key (Base64) that signs orders and results
	public static final String au = ""
			+ "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAK8Kkm9oJjS9QjUVUiPNlCKC"
			+ "kH1tg+oSpo+epl0/Opuy2F22Ihiwvc+oZf2fxZ/fdAtBm59mEe5tOoX5ECAO4tj68RD9r6bL"
			+ "Z8Lg/e9Dfui5Bl0unsykMMLINkJOoT+qQHhb4SMACx4aCQ2Wdob+NntqudYBBo/wrNouNyMQ"
			+ "fiabAgMBAAECgYA104FuQs+k3iIS4siMe/Y2moHGIDw1aaDQf0/XUs85+8gvIQfhIdBsn/Ml"
			+ "B9GktPkhUP6DCMcw02PwuMMtqIY3AtrESa1H3GtTLWzXTNlq2V7CFdvacUezxSauiXmLXlJ4"
			+ "M/imjE1hpVwnuDU0EcUuPD/N2Z/cYIKtCK3U2eSskQJBANRoT0Ossh7DrGl7Q/p/++asuJN8"
			+ "usB302cSLL1TPmDTQYTvJFsBY/wYg/GkPeiDo0uDK5qXkTz0QmkGo3y5MIkCQQDS9xQ2jjXB"
			+ "N5kbGN7p0S+g5y9M3yxIyMMcqsA3IFciWtOZfasZS42/0G/Guer+ytB7aP4x+X5pWGmxT61S"
			+ "1q0DAkA34O0hV5hQYZfE9CmxB+RkDgJMwp56rctOrUhZ0kFxxYHSD/uXeWktU+G6O0QSHDdk"
			+ "UTCybbdGuteRu65czHdJAkBZP1eYwM6y399wnDPpfKqGimbzQVKNtAj+vqm0aIUULpJn08cn"
			+ "W1QrOnWe/5YPliNeogsvfxngXRvRfCCZ8+GbAkEApexgQDBdn5GPXLvK1HAKi2rdw+EHsnnM"
			+ "G2Sqbm2GB+ucA6aluENLhPV6LuagjCkNEP4C0TPxY4TpKeywKKdBuw==";
	// X.509 public key (Base64) of the same pair, to check signatures
	static final String PUBLIC_KEY = ""
			+ "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvCpJvaCY0vUI1FVIjzZQigpB9bYPqEqaP"
			+ "nqZdPzqbsthdtiIYsL3PqGX9n8Wf33QLQZufZhHubTqF+RAgDuLY+vEQ/a+my2fC4P3vQ37o"
			+ "uQZdLp7MpDDCyDZCTqE/qkB4W+EjAAseGgkNlnaG/jZ7arnWAQaP8KzaLjcjEH4mmwIDAQAB";
}

