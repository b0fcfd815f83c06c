/*
 * Message 12209 carries a single int animation ID, written and read as-is with no range check.
 * Reset does not clear it, so a reused instance keeps its last value.
 */
package dkgm.Cloud9;

import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

class CL_AGPDBMagicFaceMsg extends Protocol {
    // 消息长度
    public static final int MAX_LENGTH=1020;
    // 消息ID
    public static final int XY_ID=12209;

    // 变量区域
    public int m_nAniID = 0;

    // 构造函数
    CL_AGPDBMagicFaceMsg(){
        super( XY_ID, MAX_LENGTH );

        Reset();
    }

    // 基本操作
    public void Reset(){
    };
    public void OnWrite( bostream bs ){
        bs.writeInt( m_nAniID );
    };
    public void OnRead( bistream bs ){
        m_nAniID = bs.readInt();
    };
}
