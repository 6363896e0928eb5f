package cn.fennenia.wangqiubang.bind;

/**
 * The account's bound mobile and email, read as public fields. Either may be null or empty.
 */
public class BindModel {

	public String mobile;
	public String email;

}
