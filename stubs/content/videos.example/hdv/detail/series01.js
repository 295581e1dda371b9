{
 "desc": "The story of series 1.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series01.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2001",
 "fromSiteName": "Tiger",
 "jsurl": "http://videos.example/hdv/ep/series01_p1.js"
}
