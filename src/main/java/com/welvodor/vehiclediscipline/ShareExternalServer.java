package com.welvodor.vehiclediscipline;

/**
 * Kept by MenuMainActivity and SignBoardActivity as appUtil; none of them calls anything on it.
 */
public class ShareExternalServer {
}
