-- store activities (StoreActivity); dates yyyy-MM-dd, applicable_stores "All" or comma store ids, status CouponMarketStatusEnum
CREATE TABLE IF NOT EXISTS ps_store_activity (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  activity_name VARCHAR(255) NULL,
  start_date VARCHAR(10) NULL,
  end_date VARCHAR(10) NULL,
  applicable_stores TEXT NULL,
  status INT NULL,
  PRIMARY KEY (id),
  KEY idx_store_activity_name (activity_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
