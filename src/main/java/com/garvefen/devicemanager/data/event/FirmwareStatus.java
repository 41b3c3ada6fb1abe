package com.garvefen.devicemanager.data.event;

/**
 * Firmware update states. Reordering them changes each value's ordinal().
 */
public enum FirmwareStatus {
    NoNeedToUpdateFirmware,//不需要更新固件
    FirmwareToBeUpdated,//固件待更新
    DownloadFirmware,//下载固件
    UploadFirmware,//上传固件
    UpdateFirmwareCompleted//升级固件完成
}
