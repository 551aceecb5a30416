package com.garrilix.common.bean.qcjb

/** A withdraw step's answer: the amount and the texts the result dialog shows. */
class WithdrawResultBean {
    /**
     * Every parameter has a default, so Kotlin also gives each Result class a no-argument
     * constructor.
     */
    data class Result(var money: String? = "", var withdraw_tips_title: String? = "", var withdraw_tips: String? = "")
}

/** Energy taken: the lives the user now has. */
class TakeLivesBean {
    data class Result(var lives: Int? = 0)
}

/** The server's check of a captcha token. */
class YiDunVerifyBean {
    /**
     * Result() has result false; verifyCaptcha posts it when the body is null.
     */
    data class Result(var result: Boolean? = false)
}

/** A refused captcha check: too many tries ends the captcha. */
class YiDunVerifyErrorBean {
    /**
     * captcha_verify_out is true only for the server's code 4031.
     */
    data class Result(var captcha_verify_out: Boolean? = false, var captcha_verify_out_text: String? = "")
}

/** The answer game's task lists (two tabs, [tab] the one asked for) and a claimed task's reward. */
class GameTaskBean {
    /**
     * The tab is not read from the body; loadTasks sets it from the type asked for.
     */
    data class Result(var taskList: MutableList<TaskItemBean>? = null, var tab: Int? = null) {
        /** status 0: not done, 1: done and claimable, 2: claimed. */
        data class TaskItemBean(var id: Int = 0, var type: Int = 0, var status: Int = 0, var title: String? = "", var red: String? = "")
    }
}

/** The answer home's account state. */
class AnswerHomeBean {
    data class Result(
        var bind_wx: Boolean? = false, var bind_ali: Boolean? = false, var ctivity_rules_link: String? = "", var withdraw_money: String? = ""
    )
}
