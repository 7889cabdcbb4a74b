/*
 * Holds string constants only: site roots for the production and test hosts, plus API roots that
 * simply alias them, so each pair holds identical values.
 */
package com.obritor.code.common.quest;

/**
 * @Description: 网络路径配置
 */
public interface NetQuestConfig {

	String TEST_WEB_SITE = "https://www.test-host.example/";

	String WEB_SITE = "https://www.prod-host.example/";


	String HTTP_SITE = "https://www.prod-host.example:2929/Request";

	String HTTP_API = HTTP_SITE ;

	String TEST_HTTP_SITE = "https://www.test-host.example:2929/Request";


	String TEST_HTTP_API = TEST_HTTP_SITE;

}
